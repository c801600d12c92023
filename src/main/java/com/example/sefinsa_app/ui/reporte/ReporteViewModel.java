/*
 * ViewModel without state; only an empty constructor is declared here.
 */
package com.example.sefinsa_app.ui.reporte;

import androidx.lifecycle.ViewModel;

public class ReporteViewModel extends ViewModel {

    public ReporteViewModel() {

    }



}
