/*
 * ViewModel subclass whose explicit constructor is empty; it holds nothing.
 */
package com.example.sefinsa_app.ui.clientes.crear;

import androidx.lifecycle.ViewModel;

public class ClientesCrearViewModel extends ViewModel {

    public ClientesCrearViewModel() {
    }
}
