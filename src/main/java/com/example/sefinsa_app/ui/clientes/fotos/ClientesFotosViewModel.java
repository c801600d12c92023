/*
 * Stateless ViewModel; nothing is stored and the constructor does nothing.
 */
package com.example.sefinsa_app.ui.clientes.fotos;

import androidx.lifecycle.ViewModel;

public class ClientesFotosViewModel extends ViewModel {



    public ClientesFotosViewModel() {

    }
}
