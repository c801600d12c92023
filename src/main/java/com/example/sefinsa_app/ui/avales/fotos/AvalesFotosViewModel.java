/*
 * Empty ViewModel subclass; no state or data is kept here.
 */
package com.example.sefinsa_app.ui.avales.fotos;

import androidx.lifecycle.ViewModel;

public class AvalesFotosViewModel extends ViewModel {
}
