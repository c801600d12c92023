/*
 * ViewModel holding nothing; its constructor performs no work at all.
 */
package com.example.sefinsa_app.ui.prestamos;

import androidx.lifecycle.ViewModel;

public class PrestamosViewModel extends ViewModel {

    public PrestamosViewModel() {

    }
}
