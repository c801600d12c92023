package com.example.sefinsa_app.ui.avales;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sefinsa_app.models.Aval;

import java.util.ArrayList;
import java.util.List;

/**
 * The avales screen's shared state: the loaded list and its adapter, which the upload queue
 * updates when the server gives a new aval its id. The screen itself is not part of this build,
 * so the list stays empty and no adapter is set.
 */
public class AvalesFragment extends Fragment {
    public static List<Aval> avales = new ArrayList<>();
    public static RecyclerView.Adapter<?> avalesAdapter;
}
