/*
 * Empty ViewModel with no fields; construction does nothing at all.
 */
package com.example.sefinsa_app.ui.prestamos.crear;

import androidx.lifecycle.ViewModel;

public class PrestamosCrearViewModel extends ViewModel {

    public PrestamosCrearViewModel() {

    }


}
