/*
 * Empty ViewModel holding no data; its constructor has no body.
 */
package com.example.sefinsa_app.ui.historial;

import androidx.lifecycle.ViewModel;

public class HistorialPagosViewModel extends ViewModel {


    public HistorialPagosViewModel() {

    }


}
