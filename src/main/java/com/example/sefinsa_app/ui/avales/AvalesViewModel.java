/*
 * ViewModel subclass whose explicit constructor is empty; it holds no state.
 */
package com.example.sefinsa_app.ui.avales;

import androidx.lifecycle.ViewModel;

public class AvalesViewModel extends ViewModel {

    public AvalesViewModel() {
    }
}
