/*
 * Empty ViewModel with no state; its constructor does nothing.
 */
package com.example.sefinsa_app.ui.clientes.editar;

import androidx.lifecycle.ViewModel;

public class ClientesEditarViewModel extends ViewModel {


    public ClientesEditarViewModel() {

    }



}
