/*
 * Empty ViewModel subclass; it declares no fields, data or methods.
 */
package com.example.sefinsa_app.ui.avales.documentos;

import androidx.lifecycle.ViewModel;

public class AvalesDocumentosViewModel extends ViewModel {
}
