/*
 * ViewModel subclass with no declared members or state at all.
 */
package com.example.sefinsa_app.ui.clientes;

import androidx.lifecycle.ViewModel;

public class ClientesViewModel extends ViewModel {
}
