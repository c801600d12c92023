/*
 * Holds no state or logic; the documents fragment only obtains an instance, scoped to itself.
 */
package com.example.sefinsa_app.ui.clientes.documentos;

import androidx.lifecycle.ViewModel;

public class ClientesDocumentosViewModel extends ViewModel {

    public ClientesDocumentosViewModel() {
    }
}
