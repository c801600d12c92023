/*
 * ViewModel without fields or behavior; the constructor is empty.
 */
package com.example.sefinsa_app.ui.clientes.fotos;

import androidx.lifecycle.ViewModel;

public class ClientesAvalesFotosViewModel extends ViewModel {



    public ClientesAvalesFotosViewModel() {

    }
}
