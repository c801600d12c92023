/*
 * ViewModel with no state or methods beyond an empty constructor.
 */
package com.example.sefinsa_app.ui.pagos;

import androidx.lifecycle.ViewModel;

public class PagosViewModel extends ViewModel {

    public PagosViewModel() {

    }



}
