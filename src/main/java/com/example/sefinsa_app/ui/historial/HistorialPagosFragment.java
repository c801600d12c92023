/*
 * Shows a payment-history report of loans read from the local SQLite database. Rows appear in a
 * RecyclerView under a header of fixed columns plus one column per week. The user narrows it with
 * dropdowns for modality, route, población, status and group, and with a name or tarjetón search.
 * getReporteHistorial queries the database on a background thread for one modality and swaps the
 * rows into the shared reportes list on the UI thread, while every other filter runs in memory
 * through filtrarReporte over that list. Filter choices live in string fields where an empty
 * string means no filter, and text watchers clear dependent filters when the user deletes a
 * selection.
 */
package com.example.sefinsa_app.ui.historial;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.sefinsa_app.R;
import com.example.sefinsa_app.api.API;
import com.example.sefinsa_app.controllers.PoblacionController;
import com.example.sefinsa_app.controllers.RutaController;
import com.example.sefinsa_app.migrations.DatabaseHelper;
import com.example.sefinsa_app.models.Grupo;
import com.example.sefinsa_app.models.Modalidad;
import com.example.sefinsa_app.models.Poblacion;
import com.example.sefinsa_app.models.ReporteHistorial;
import com.example.sefinsa_app.models.Ruta;
import com.example.sefinsa_app.utilities.CurrentFragment;
import com.example.sefinsa_app.utilities.ErrorChecker;
import com.example.sefinsa_app.utilities.ReporteHistorialAdapter;
import com.example.sefinsa_app.utilities.VolleyS;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that keeps the filter state in its fields; every listener reads and writes those
 * fields, so a handler that changes one filter also decides which dependent filters to reset.
 */
public class HistorialPagosFragment extends Fragment {

    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private ReporteHistorialAdapter reporteHistorialAdapter;
    private PoblacionController poblacionController;
    /**
     * reportes holds every row of the last database load and is the same list object handed to the
     * adapter in onViewCreated; it is cleared and refilled in place rather than reassigned. The
     * two filtered lists are rebuilt on each filter pass and given to the adapter as its filtered
     * view.
     */
    private ArrayList<ReporteHistorial> reportes, reportesFiltrados, reportesFiltradosNombres;
    private ArrayList<Modalidad> modalidades;
    private ArrayList<Poblacion> poblaciones;
    private ArrayList<Grupo> grupos;
    private ArrayList<Ruta> rutas;
    private ArrayAdapter<Modalidad> modalidadesAdapter;
    private ArrayAdapter<Poblacion> poblacionesAdapter;
    private AutoCompleteTextView estatusAutoCompleteTextView;
    private AutoCompleteTextView modalidadesAutoCompleteTextView;
    private AutoCompleteTextView rutasAutoCompleteTextView;
    private AutoCompleteTextView poblacionesAutoCompleteTextView;
    private TableLayout headerTable;
    private ArrayAdapter<Ruta> rutasAdapter;
    private TextInputLayout tlNombre, tlGrupos;
    private RequestQueue requestQueue;
    private SharedPreferences sesion;
    private RutaController rutaController;
    private VolleyS vs;
    private Map<Integer, String> detallesSemanas;

    /**
     * Search field for name or tarjetón, held in a static field; the group watcher reads its text
     * directly instead of using busquedaTexto.
     */
    private static TextInputEditText svPrestamos;
    /**
     * Shared by every TextWatcher in this fragment. previousLength is written in beforeTextChanged
     * and read in afterTextChanged of the same edit, so it is only meaningful within a single
     * edit. In the dropdowns an edit that puts text in, such as picking another item, leaves it 0,
     * so only an edit that just removes text counts as a deletion.
     */
    private boolean backSpace;
    private int previousLength;
    /**
     * Current filter selections as the string values the rows carry; an empty string means that
     * filter is off. modalidad_id starts at "1" to match the first load in onViewCreated, estatus
     * holds the code set by the status dropdown, grupo the typed group text and busquedaTexto the
     * search text.
     */
    private String modalidad_id = "1", ruta_id = "", poblacion_id = "", grupo = "", estatus = "", busquedaTexto = "";
    private TextView tvColumnaCobranza, tvColumnaPagado, tvPoblacion, tvRuta;
    private int totalPagados = 0, totalCobranza = 0;

    /**
     * Factory with no arguments; all state is built later in onViewCreated.
     */
    public static HistorialPagosFragment newInstance() {
        return new HistorialPagosFragment();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Registers for the options menu so the refresh action reaches onOptionsItemSelected.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_historial_pagos, container, false);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the refresh action is handled here; every other item goes to the default handling.
        switch (item.getItemId()) {
            case R.id.action_refresh:
                // Clear cache before refreshing to get updated data
                if (requestQueue != null) {
                    requestQueue.getCache().clear();
                }
                // Recargar el reporte con la modalidad elegida (la inicial si no hay) y sin filtros
                this.getReporteHistorial(modalidad_id.isEmpty() ? "1" : modalidad_id, null, null,null, null);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after onViewCreated, so the modality adapter set by getModalidades already exists;
        // item 0 is the 15-week modality with id "1", which matches the initial load. Passing
        // false to setText keeps the dropdown from filtering its suggestions to that text. The
        // other fields are emptied, which fires their text watchers.
        modalidadesAutoCompleteTextView.setText(modalidadesAutoCompleteTextView.getAdapter().getItem(0).toString(), false);
        if (rutasAutoCompleteTextView != null)
            rutasAutoCompleteTextView.setText("");
        if (poblacionesAutoCompleteTextView != null)
            poblacionesAutoCompleteTextView.setText("");
        if (tlGrupos != null)
            tlGrupos.getEditText().setText("");
        if (svPrestamos != null)
            svPrestamos.setText("");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks this fragment as the current one in the shared CurrentFragment holder.
        CurrentFragment.fragment = "HistorialPagosFragment";
        rutasAutoCompleteTextView = view.findViewById(R.id.acRutaH);
        poblacionesAutoCompleteTextView = view.findViewById(R.id.acPoblacionH);
        modalidadesAutoCompleteTextView = view.findViewById(R.id.acModalidadH);
        headerTable = view.findViewById(R.id.headerTable);
        // The search field, the dropdowns and tlGrupos are found before initElements, because that
        // call attaches listeners to each of them.
        svPrestamos = view.findViewById(R.id.tvNombre);
        sesion = getActivity().getSharedPreferences("sesion", Context.MODE_PRIVATE);
        tlGrupos = view.findViewById(R.id.tlGruposH);
        estatusAutoCompleteTextView = view.findViewById(R.id.acEstatusH);

        // initElements creates reportes and finds recyclerView, so the layout manager and adapter
        // can only be set after it.
        initElements(view);
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets the same reportes list that getReporteHistorial later clears and
        // refills.
        reporteHistorialAdapter = new ReporteHistorialAdapter(getActivity(), reportes);

        recyclerView.setAdapter(reporteHistorialAdapter);
        // Purge cache of ViewHolders
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
        // getEstatus reads the session profile, so sesion must already be set above; the first
        // report load uses modality "1" with no other filters.
        getEstatus();
        getReporteHistorial("1",null, null,  null, null);

    }

    /**
     * Fills the status dropdown from the session profile: COBRADOR and GESTOR see two statuses,
     * JURIDICO sees five, and any other profile, including a missing one, sees only Vigente. A
     * pick maps the label to the status code that filtrarReporte compares with each row and reruns
     * the in-memory filter.
     */
    private void getEstatus() {
        String[] estatusOptions;
        if (sesion.getString("nombre_perfil", "").equals("COBRADOR") || sesion.getString("nombre_perfil", "").equals("GESTOR")) {
            estatusOptions = new String[]{"Vigente", "Vencido"};
        } else if (sesion.getString("nombre_perfil", "").equals("JURIDICO")) {
            estatusOptions = new String[]{"Vigente", "Vencido", "Pagado", "Renovado", "Jurídico"};
        } else {
            estatusOptions = new String[]{"Vigente"};
        }
        ArrayAdapter<String> estatusAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, estatusOptions);
        estatusAutoCompleteTextView.setAdapter(estatusAdapter);
        // Implement OnItemClickListener for estatusAutoCompleteTextView
        estatusAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selectedEstatus = (String) parent.getItemAtPosition(position);
                estatus = ""; // Reiniciar el estado seleccionado

                // For example picking Vencido sets "-1", and filtrarReporte then keeps only rows
                // whose status string equals "-1".
                switch (selectedEstatus) {
                    case "Vigente":
                        estatus = "0";
                        break;
                    case "Vencido":
                        estatus = "-1";
                        break;
                    case "Pagado":
                        estatus = "1";
                        break;
                    case "Renovado":
                        estatus = "2";
                        break;
                    case "Jurídico":
                        estatus = "4";
                        break;
                }

                // Filtrar el reporte con el estado seleccionado
                filtrarReporte(modalidad_id, ruta_id, poblacion_id, estatus, grupo, busquedaTexto);
            }
        });

        // Agregar TextWatcher a estatusAutoCompleteTextView
        estatusAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength = after == 0 ? s.length() : 0;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A deletion in the status field while a route is selected reapplies the in-memory
                // filter; this watcher leaves estatus as it is.
                backSpace = previousLength > s.length();
                if (backSpace && !ruta_id.equals("")) {
                    // Reemitir el filtro actualizado
                    filtrarReporte(modalidad_id, ruta_id, poblacion_id, estatus, grupo, busquedaTexto);
                }
            }
        });
    }


    /**
     * Name-only search, used when the dropdown filters do not form a chain the search watcher
     * recognises. It matches the term, case-insensitively, against the tarjetón or the full name
     * of every loaded row. An empty term matches every row, since every string contains the empty
     * string. The adapter is only updated when at least one row matches.
     */
    private void filtrarSoloPorNombre(String busqueda) {
        // Inicializa la lista filtrada
        reportesFiltrados = new ArrayList<>();
        reportesFiltrados.clear();
        reportesFiltradosNombres = new ArrayList<>();
        for (ReporteHistorial reporte : reportes) {
            String texto_filtro = reporte.getNombre_completo();
            // Filtrar por nombre o tarjetón si hay un término de búsqueda
            if ((reporte.getTarjeton().toLowerCase().contains(busqueda.toLowerCase()) ||
                    reporte.getNombre_completo().toLowerCase().contains(busqueda.toLowerCase()) ||
                    texto_filtro.toLowerCase().contains(busqueda.toLowerCase()))) {
                reportesFiltradosNombres.add(reporte);
            }

        }

        // Actualizar la lista en el adaptador si se encontraron resultados
        if (!reportesFiltradosNombres.isEmpty()) {
            reporteHistorialAdapter.setListaFiltrada(reportesFiltradosNombres);
        }
    }
    /**
     * Creates the controllers and lists and wires every filter listener. It reads svPrestamos,
     * tlGrupos and the dropdown fields, so onViewCreated must assign them first. getModalidades
     * and getRutas fill their dropdowns during this call, and poblaciones is loaded right after
     * rutas because it was just created empty.
     */
    public void initElements(View view) {
        rutaController = new RutaController(getActivity());
        poblacionController = new PoblacionController(getActivity());
        reportes = new ArrayList<>();
        detallesSemanas = new HashMap<>();
        recyclerView = view.findViewById(R.id.rvHistorialPago);
        svPrestamos.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Obtener el valor del EditText y asignarlo a la variable global
                busquedaTexto = editable.toString();
                Log.d("TextoBusqueda", "Texto ingresado: " + busquedaTexto);
                Log.d("TextoBusqueda", "modalidad_id ingresado: " + modalidad_id);
                Log.d("TextoBusqueda", "ruta_id ingresado: " + ruta_id);
                Log.d("TextoBusqueda", "poblacion_id ingresado: " + poblacion_id);
                Log.d("TextoBusqueda", "estatus ingresado: " + estatus);
                Log.d("TextoBusqueda", "grupo ingresado: " + grupo);

                // The watcher picks the longest filter chain that is fully set, in the order
                // modality, route, población, status, group, and passes empty strings for
                // everything after it. For example with modality "1", route "5" and nothing else,
                // the fourth branch filters by those two plus the search text. A set that skips a
                // level, such as a route and a status with no población, matches no branch and
                // falls to the name-only search.
                if (!Objects.equals(modalidad_id, "") && !Objects.equals(ruta_id, "") && !Objects.equals(poblacion_id, "") && !Objects.equals(estatus, "") && !Objects.equals(grupo, "")) {
                    Log.d("Filtrar", "Entrando en la condición: Todos los filtros tienen valores");
                    filtrarReporte(modalidad_id, ruta_id, poblacion_id, estatus, grupo, busquedaTexto);
                } else if (!Objects.equals(modalidad_id, "") && !Objects.equals(ruta_id, "") && !Objects.equals(poblacion_id, "") && !Objects.equals(estatus, "")) {
                    Log.d("Filtrar", "Entrando en la condición: Todos los filtros tienen valores MENOS GRUPO");
                    filtrarReporte(modalidad_id, ruta_id, poblacion_id, estatus, "", busquedaTexto);
                } else if (!Objects.equals(modalidad_id, "") && !Objects.equals(ruta_id, "") && !Objects.equals(poblacion_id, "") && Objects.equals(estatus, "")) {
                    Log.d("Filtrar", "Entrando en la condición: Todos los filtros tienen valores MENOS ESTATUS");
                    filtrarReporte(modalidad_id, ruta_id, poblacion_id, "", "", busquedaTexto);
                } else if (!Objects.equals(modalidad_id, "") && !Objects.equals(ruta_id, "") && Objects.equals(poblacion_id, "") && Objects.equals(estatus, "")) {
                    Log.d("Filtrar", "Entrando en la condición: Todos los filtros tienen valores MENOS ESTATUS Y POBLACION");
                    filtrarReporte(modalidad_id, ruta_id, "", "", "", busquedaTexto);
                } else if (!Objects.equals(modalidad_id, "") && Objects.equals(ruta_id, "") && Objects.equals(poblacion_id, "") && Objects.equals(estatus, "")) {
                    Log.d("Filtrar", "Entrando en la condición: Todos los filtros tienen valores MENOS ESTATUS, POBLACION Y RUTA");
                    filtrarReporte(modalidad_id, "", "", "", "", busquedaTexto);
                } else {
                    Log.d("Filtrar", "Entrando en la condición: SIN FILTROS");
                    filtrarSoloPorNombre(busquedaTexto);
                }
            }
        });

        modalidades = new ArrayList<>();
        getModalidades();
        modalidadesAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A new modality needs a fresh database load, since only getReporteHistorial
                // narrows by modality in SQL; the other filters are passed as null so the query
                // uses modality alone. Route and población ids are cleared before their text, so
                // the deletion watchers fired by setText("") find an empty id and do not reset
                // anything again.
                detallesSemanas = new HashMap<>();
                Modalidad modalidad = modalidadesAdapter.getItem(i);
                modalidad_id = modalidad.getId();
                estatus = "";
                estatusAutoCompleteTextView.setText("");
                ruta_id = "";
                rutasAutoCompleteTextView.setText("");
                poblacion_id = "";
                poblacionesAutoCompleteTextView.setText("");
                grupo = "";
                tlGrupos.getEditText().setText("");
                getReporteHistorial(modalidad_id, null, null,null, null);
            }
        });

        modalidadesAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength = after == 0 ? s.length() : 0;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any deletion in the modality field, even of one character, drops every filter
                // and reloads modality "1" from the database while modalidad_id stays empty.
                // Clearing the text here re-enters this watcher, and the empty modalidad_id set
                // just before stops that second pass.
                backSpace = previousLength > s.length();
                if (backSpace && !modalidad_id.equals("")) {
                    detallesSemanas = new HashMap<>();
                    modalidad_id = "";
                    modalidadesAutoCompleteTextView.setText("");
                    ruta_id = "";
                    rutasAutoCompleteTextView.setText("");
                    poblacion_id = "";
                    poblacionesAutoCompleteTextView.setText("");
                    grupo = "";
                    tlGrupos.getEditText().setText("");
                    estatus = "";
                    estatusAutoCompleteTextView.setText("");
                    getReporteHistorial("1", null, null, null, null);

                }
            }
        });

        rutas = new ArrayList<>();
        poblaciones = new ArrayList<>();
        grupos = new ArrayList<>();
        // getRutas fills rutas and its adapter either from the local table or, when that is empty,
        // asynchronously from the server, so the route dropdown has no items until the response
        // arrives in that case.
        getRutas();

        rutasAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing a route limits the población dropdown to poblaciones whose ruta_id
                // equals it, e.g. route "5" keeps only poblaciones with ruta_id "5". Clearing a
                // non-empty población field fires its deletion watcher, which resets población,
                // status and group when a población had been picked, before this handler filters.
                Ruta ruta = rutasAdapter.getItem(i);
                ruta_id = ruta.getId();
                Log.d("getRutas", "Ruta ID de la rutasAutoCompleteTextView: " + ruta_id);
                if (poblacionesAutoCompleteTextView.getText().toString().length() > 0) {
                    poblacionesAutoCompleteTextView.setText("");
                }
                if (tlGrupos.getEditText().getText().toString().length() > 0) {
                    tlGrupos.getEditText().setText("");
                }

                // Filtrar las poblaciones por ruta
                List<Poblacion> poblacionesFiltro = poblaciones.stream()
                        .filter(poblacion -> poblacion.getRuta_id().equals(ruta_id))
                        .collect(Collectors.toList());

                // Usar el adaptador con la lista filtrada
                poblacionesAdapter = new ArrayAdapter<Poblacion>(getContext(), android.R.layout.simple_dropdown_item_1line, poblacionesFiltro);
                poblacionesAutoCompleteTextView.setThreshold(1);
                poblacionesAutoCompleteTextView.setAdapter(poblacionesAdapter);
                filtrarReporte(modalidad_id, ruta_id, poblacion_id, estatus, grupo, busquedaTexto);

            }
        });

        rutasAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength = after == 0 ? s.length() : 0;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting from a chosen route clears route, población, group and status and
                // refilters with only modality and search; ruta_id is emptied before setText("")
                // so the re-entered watcher stops.
                backSpace = previousLength > s.length();
                if (backSpace && !ruta_id.equals("")) {
                    ruta_id = "";
                    rutasAutoCompleteTextView.setText("");
                    poblacion_id = "";
                    poblacionesAutoCompleteTextView.setText("");
                    grupo = "";
                    tlGrupos.getEditText().setText("");
                    estatus = "";
                    estatusAutoCompleteTextView.setText("");
                    filtrarReporte(modalidad_id, ruta_id, poblacion_id, estatus, grupo, busquedaTexto);
                }
            }
        });

        // poblaciones was just created empty above, so getPoblaciones always runs here and loads
        // every población, which the route handler later narrows.
        if (poblaciones.size() == 0) {
            getPoblaciones(ruta_id);
        }
        poblacionesAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // poblacionesAdapter is the adapter set last, either the full list or the one
                // narrowed by route, so the index maps into that list.
                Poblacion poblacion = poblacionesAdapter.getItem(i);
                poblacion_id = poblacion.getId();
                filtrarReporte(modalidad_id, ruta_id, poblacion_id, estatus, grupo, busquedaTexto);
            }
        });

        poblacionesAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength = after == 0 ? s.length() : 0;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                backSpace = previousLength > s.length();
                // Deleting from a chosen población clears población, status and group, keeps route
                // and modality, and refilters; poblacion_id is emptied first so the re-entered
                // watcher stops.
                if (backSpace && !poblacion_id.equals("")) {
                    poblacion_id = "";
                    poblacionesAutoCompleteTextView.setText("");
                    estatus = "";
                    estatusAutoCompleteTextView.setText("");
                    grupo = "";
                    tlGrupos.getEditText().setText("");
                    filtrarReporte(modalidad_id, ruta_id, poblacion_id, estatus, grupo, busquedaTexto);
                }
            }
        });

        tlGrupos.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Unlike the dropdown watchers, this records the old length on every edit, so any
                // edit that ends shorter than it started counts as a deletion.
                previousLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String textoPrestamos = svPrestamos.getText().toString();
                // Any shortening clears the whole group text and filter, while typing sets grupo
                // to the full text, e.g. typing "1" then "2" filters by "1" and then by "12".
                // Clearing the field re-enters this watcher; once both lengths are 0 neither
                // branch acts, which ends the chain.
                backSpace = previousLength > s.length();
                if (backSpace) {
                    grupo = "";
                    tlGrupos.getEditText().setText("");
                    filtrarReporte(modalidad_id, ruta_id, poblacion_id, estatus, grupo, textoPrestamos);
                } else {
                    if (s.length() > 0) {
                        grupo = s.toString();
                        filtrarReporte(modalidad_id, ruta_id, poblacion_id, estatus, grupo, textoPrestamos);
                    }
                }
            }
        });
    }

    /**
     * Builds the two fixed modalities, id "1" with 15 and id "2" with 20. These ids are what
     * getReporteHistorial compares to choose 15 or 20 week columns, and the dropdown shows each
     * item through its toString.
     */
    private void getModalidades() {
        Modalidad modalidad15 = new Modalidad();
        modalidad15.setId("1");
        modalidad15.setCantidad("15");

        Modalidad modalidad20 = new Modalidad();
        modalidad20.setId("2");
        modalidad20.setCantidad("20");

        modalidades.add(modalidad15);
        modalidades.add(modalidad20);

        modalidadesAdapter = new ArrayAdapter<Modalidad>(getContext(), android.R.layout.simple_dropdown_item_1line, modalidades);
        // A threshold of 1 shows suggestions after one typed character.
        modalidadesAutoCompleteTextView.setThreshold(1);
        modalidadesAutoCompleteTextView.setAdapter(modalidadesAdapter);
    }

    /**
     * Loads the routes this session may see. The session's "rutas" value is split on commas, e.g.
     * "3,7" gives ["3","7"], and only routes whose id is in that list are shown. When the local
     * route table is empty it posts rutasActivas to the server and builds the adapter in the
     * response callback; otherwise it filters the stored routes at once.
     */
    public void getRutas() {
        String rutaIdSesion = sesion.getString("rutas", "");
        Log.d("getRutas", "Ruta ID de la sesión: " + rutaIdSesion);
        List<String> rutaIdsSesion = Arrays.asList(rutaIdSesion.split(","));
        Log.d("getRutas", "Ruta IDs de la sesión descompuestos: " + rutaIdsSesion);

        if (rutaController.obtener().size() == 0) {
            vs = VolleyS.getInstance(getContext());
            requestQueue = vs.getRequestQueue();
            JSONObject data = new JSONObject();
            try {
                data.put("func", "rutasActivas");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.urlRutas, data,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONArray data = (JSONArray) response.get("data");
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject obj = data.getJSONObject(i);
                                    Gson gson = new Gson();
                                    Ruta ruta = gson.fromJson(obj.toString(), Ruta.class);

                                    // Only allowed routes are stored, so once the local table has
                                    // rows, later calls take the local branch and read just these.
                                    if (rutaIdsSesion.contains(ruta.getId())) {
                                        rutas.add(ruta);
                                        rutaController.nueva(ruta);
                                        Log.d("getRutas", "Ruta añadida: " + ruta.toString());
                                    }
                                }
                                // The adapter is built inside the callback because the list is
                                // only complete once the whole response has been read.
                                rutasAdapter = new ArrayAdapter<Ruta>(getContext(), android.R.layout.simple_dropdown_item_1line, rutas);
                                rutasAutoCompleteTextView.setThreshold(1);
                                rutasAutoCompleteTextView.setAdapter(rutasAdapter);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network and server errors are handed to ErrorChecker with the activity.
                    ErrorChecker.checker(error, getActivity());
                }
            });
            request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(request);
        } else {
            Log.d("getRutas", "Recuperando rutas guardadas localmente.");
            List<Ruta> rutasGuardadas = rutaController.obtener();
            Log.d("getRutas", "Cantidad de rutas locales encontradas: " + rutasGuardadas.size());
            for (Ruta ruta : rutasGuardadas) {
                Log.d("getRutas", "Ruta local encontrada: " + ruta.toString());
                if (rutaIdsSesion.contains(ruta.getId())) {
                    rutas.add(ruta);
                    Log.d("getRutas", "Ruta añadida tras filtrar: " + ruta);
                }
            }
            rutasAdapter = new ArrayAdapter<Ruta>(getContext(), android.R.layout.simple_dropdown_item_1line, rutas);
            rutasAutoCompleteTextView.setThreshold(1);
            rutasAutoCompleteTextView.setAdapter(rutasAdapter);
        }
    }


    /**
     * Fills poblaciones with every población: from the server via the index call when the local
     * table is empty, storing each one locally, or else from the local table. Both paths set the
     * población dropdown to the full list; the route handler narrows it later.
     */
    private void getPoblaciones(String ruta_id) {
        if (poblacionController.obtener().size() == 0) {
            vs = VolleyS.getInstance(getContext());
            requestQueue = vs.getRequestQueue();
            JSONObject data = new JSONObject();
            try {
                data.put("func", "index");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.urlPoblaciones, data,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONArray data = (JSONArray) response.get("data");
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject obj = data.getJSONObject(i);
                                    Gson gson = new Gson();
                                    Poblacion poblacion = gson.fromJson(obj.toString(), Poblacion.class);
                                    poblaciones.add(poblacion);
                                    poblacionController.nueva(poblacion);
                                }
                                poblacionesAdapter = new ArrayAdapter<Poblacion>(getContext(), android.R.layout.simple_dropdown_item_1line, poblaciones);
                                poblacionesAutoCompleteTextView.setThreshold(1);
                                poblacionesAutoCompleteTextView.setAdapter(poblacionesAdapter);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ErrorChecker.checker(error, getActivity());
                }
            });
            request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(request);
        } else {
            // This branch replaces the list object rather than adding to it, so the route
            // handler's stream reads the stored rows.
            poblaciones = poblacionController.obtener();
            poblacionesAdapter = new ArrayAdapter<Poblacion>(getContext(), android.R.layout.simple_dropdown_item_1line, poblaciones);
            poblacionesAutoCompleteTextView.setThreshold(1);
            poblacionesAutoCompleteTextView.setAdapter(poblacionesAdapter);
        }
    }

    /**
     * Reloads the report for one modality from the local database; the parameter order puts grupo
     * before estatus. A progress dialog covers the load, the query and row mapping run on a
     * single-use executor, and a posted UI task swaps the rows into reportes, rebuilds the header
     * row and notifies the adapter. Every caller in this class passes null for route, población,
     * group and status, so the SQL narrows only by modality and the other filters are applied
     * afterwards in memory.
     */
    private void getReporteHistorial(String modalidad_id, String ruta_id, String poblacion_id, String grupo, String estatus) {
        ProgressDialog dialog = new ProgressDialog(getActivity(), R.style.AppMaterialAlertDialogStyle);
        dialog.setMessage("Cargando datos, por favor espere...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Limpiar la tabla antes de cargar los encabezados
        headerTable.removeAllViews();
        headerTable.invalidate();

        Log.d("filtrarReporte", "modalidad_id: " + modalidad_id);

        reporteHistorialAdapter.actualizarModalidad(modalidad_id);
        reporteHistorialAdapter.notifyDataSetChanged();

        // Ejecutar la consulta en un hilo de fondo. The rows go to a list of their own; reportes
        // is replaced on the UI thread, where the adapter and the filters read it.
        Context context = requireActivity();
        // cargados is filled only by the worker and read by the posted task after the worker is
        // done, so the worker does not touch reportes.
        ArrayList<ReporteHistorial> cargados = new ArrayList<>();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            DatabaseHelper dbHelper = new DatabaseHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            // Definir la cláusula WHERE
            StringBuilder whereClause = new StringBuilder();
            // Filter values are appended into the SQL text, each optional one only when it is
            // non-null and non-empty; e.g. modality "2" with route "5" gives WHERE cs.id = 2 AND
            // clientes.ruta_id = 5.
            whereClause.append("WHERE cs.id = ").append(modalidad_id).append(" ");

            if (ruta_id != null && !ruta_id.isEmpty()) {
                whereClause.append("AND clientes.ruta_id = ").append(ruta_id).append(" ");
            }
            if (poblacion_id != null && !poblacion_id.isEmpty()) {
                whereClause.append("AND clientes.poblacion_id = ").append(poblacion_id).append(" ");
            }
            if (grupo != null && !grupo.isEmpty()) {
                whereClause.append("AND prestamos.grupo_poblacion = ").append(grupo).append(" ");
            }
            // Status code "3" becomes an inequality that keeps every loan whose status differs
            // from 3; any other code must match exactly.
            if (estatus != null) {
                if (estatus.equals("3")) {
                    whereClause.append("AND prestamos.status != ").append(estatus).append(" ");
                } else {
                    whereClause.append("AND prestamos.status = ").append(estatus).append(" ");
                }
            }

            // Crear la consulta SQL dinámicamente para las semanas
            int numeroSemanas = modalidad_id.equals("1") ? 15 : 20;
            StringBuilder columnasSemanas = new StringBuilder();
            // Each semanaN column joins five parts with <br>: the payment date, a label for the
            // payment status, the folio unless it is '0', the pending amount with a $ prefix
            // unless it is '0.00', and the payment type. Only payment rows for week N produce a
            // value, and MAX keeps the greatest of them within each loan's group.
            for (int i = 1; i <= numeroSemanas; i++) {
                columnasSemanas.append("MAX(CASE WHEN pagos.semana = ").append(i)
                        .append(" THEN pagos.fecha_pago || '<br>' || ")
                        .append("CASE ").append("WHEN pagos.status = 3 THEN 'Pago con multa' ")
                        .append("WHEN pagos.status = 1 THEN 'Pago a tiempo' ")
                        .append("WHEN pagos.status = -1 THEN 'No pagó' ")
                        .append("WHEN pagos.status = 2 THEN 'Pago omitido' ")
                        .append("WHEN pagos.status = 0 THEN 'Pago vigente' ")
                        .append("ELSE '' END || '<br>' || ")
                        .append("CASE WHEN pagos.folio != '0' THEN pagos.folio ELSE '' END || '<br>' || ")
                        .append("CASE WHEN pagos.cantidad_pendiente != '0.00' THEN '$' || pagos.cantidad_pendiente ELSE '' END || '<br>' || ")
                        .append("pagos.tipo_pago END) AS semana").append(i).append(", ");
            }
            // Drops the final ", " so the column list ends cleanly before FROM; after semana15 in
            // the 15-week case the trailing two characters are removed.
            if (columnasSemanas.length() > 0) {
                columnasSemanas.setLength(columnasSemanas.length() - 2);
            }

            // Construir la consulta principal
            String query = "SELECT prestamos.numero_tarjeton, clientes.nombre_completo, clientes.ruta_id," +
                    "clientes.poblacion_id, clientes.direccion, clientes.telefono, clientes.garantias, " +
                    "avales.nombre_completo AS nombre_aval, avales.direccion AS direccion_aval, " +
                    "avales.telefono AS telefono_aval, prestamos.monto_prestado, " +
                    "prestamos.pago_semanal, pagos.prestamo_id, prestamos.modalidad_semanas, " +
                    "prestamos.status, prestamos.grupo_poblacion, pagos.status AS pago_status, " +
                    "poblaciones.nombre_poblacion AS nombre_poblacion, " +
                    "(prestamos.pago_semanal * cs.cantidad) AS balance_original, " +
                    "((prestamos.pago_semanal * cs.cantidad) - " +
                    "SUM(CASE WHEN pagos.status = 2 THEN pagos.cantidad_esperada_pago ELSE pagos.cantidad_normal_pagada END)) AS balance, " +
                    columnasSemanas.toString() + " " +
                    "FROM prestamos " +
                    "JOIN clientes ON clientes.id = prestamos.cliente_id " +
                    "LEFT JOIN avales ON avales.id = prestamos.aval_id " +
                    "LEFT JOIN pagos ON pagos.prestamo_id = prestamos.id " +
                    "LEFT JOIN poblaciones ON poblaciones.id = clientes.poblacion_id " +
                    "INNER JOIN configuracion_semanas AS cs ON prestamos.modalidad_semanas = cs.id " +
                    whereClause.toString() +
                    "GROUP BY prestamos.id, clientes.poblacion_id ORDER BY clientes.poblacion_id DESC";

            // Ejecutar la consulta
            Cursor cursor = db.rawQuery(query, null);
            // moveToFirst is false for an empty result, so cargados stays empty and the report
            // shows no rows.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ReporteHistorial reporte = new ReporteHistorial();
                    // Columns are looked up by name, so the aliases in the query must keep these
                    // names; getColumnIndexOrThrow throws if one is missing.
                    reporte.setTarjeton(cursor.getString(cursor.getColumnIndexOrThrow("numero_tarjeton")));
                    reporte.setNombre_completo(cursor.getString(cursor.getColumnIndexOrThrow("nombre_completo")));
                    reporte.setMonto_prestado(cursor.getString(cursor.getColumnIndexOrThrow("monto_prestado")));
                    reporte.setPago_semanal(cursor.getString(cursor.getColumnIndexOrThrow("pago_semanal")));
                    reporte.setPrestamo_id(cursor.getString(cursor.getColumnIndexOrThrow("prestamo_id")));
                    reporte.setModalidad_semanas(cursor.getString(cursor.getColumnIndexOrThrow("modalidad_semanas")));
                    reporte.setStatus(cursor.getString(cursor.getColumnIndexOrThrow("status")));
                    reporte.setBalance_original(cursor.getString(cursor.getColumnIndexOrThrow("balance_original")));
                    reporte.setRuta_id(cursor.getString(cursor.getColumnIndexOrThrow("ruta_id")));
                    reporte.setPoblacion_id(cursor.getString(cursor.getColumnIndexOrThrow("poblacion_id")));
                    reporte.setNombre_poblacion(cursor.getString(cursor.getColumnIndexOrThrow("nombre_poblacion")));
                    reporte.setGrupo(cursor.getString(cursor.getColumnIndexOrThrow("grupo_poblacion")));

                    // Establecer detalles de cada semana
                    for (int i = 1; i <= numeroSemanas; i++) {
                        String columnaSemana = "semana" + i;
                        reporte.setDetalleSemana(i, cursor.getString(cursor.getColumnIndexOrThrow(columnaSemana)));
                        reporte.setPago_status(cursor.getString(cursor.getColumnIndexOrThrow("pago_status")));
                    }
                    cargados.add(reporte);
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }


            // Cerrar la base de datos
            db.close();
            // This executor runs only this task, so shutting it down here lets its thread end once
            // the task returns.
            executor.shutdown();

            // Actualizar la interfaz en el hilo de la UI, si la pantalla sigue abierta
            new Handler(Looper.getMainLooper()).post(() -> {
                // If the fragment was detached while the query ran, the rows are dropped;
                // requireActivity below would otherwise throw.
                if (!isAdded()) {
                    return;
                }
                // reportes is refilled in place so the adapter and the filter methods keep
                // pointing at the same list.
                reportes.clear();
                reportes.addAll(cargados);
                // Crear los encabezados de la tabla
                TableRow headerRow = new TableRow(requireActivity());
                String[] headers = {"Tarjeton", "Poblacion", "Cliente", "Monto", "Pago"};
                // Width weights for the five fixed columns; each week column adds 1.4, so with 15
                // weeks the row's total weight is 9.1 + 21 = 30.1.
                float[] weights = {1f, 1.8f, 2.8f, 1.5f, 2f}; // Ajustar los pesos según las columnas

                for (int i = 0; i < headers.length; i++) {
                    TextView tvHeader = new TextView(requireActivity());
                    tvHeader.setText(headers[i]);
                    tvHeader.setGravity(Gravity.CENTER);
                    tvHeader.setTextSize(14);
                    tvHeader.setTypeface(Typeface.DEFAULT_BOLD);
                    tvHeader.setPadding(10, 10, 10, 0);
                    tvHeader.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white));
                    TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, weights[i]);
                    tvHeader.setLayoutParams(params);
                    headerRow.addView(tvHeader);
                }

                // Crear encabezados de semanas
                int numSemanas = modalidad_id.equals("1") ? 15 : 20;

                for (int i = 1; i <= numSemanas; i++) {
                    TextView tvSemana = new TextView(requireActivity());
                    tvSemana.setText("Semana " + i);
                    tvSemana.setGravity(Gravity.CENTER);
                    tvSemana.setTextSize(14);
                    tvSemana.setTypeface(Typeface.DEFAULT_BOLD);
                    tvSemana.setPadding(10, 10, 10, 0);
                    tvSemana.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white));

                    TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.4f);
                    params.setMargins(10, 0, 0, 0);

                    tvSemana.setLayoutParams(params);
                    headerRow.addView(tvSemana);
                }

                headerTable.addView(headerRow);
                // The dialog is closed here, after the header row is in place.
                dialog.cancel();

                // Actualizar el RecyclerView
                reporteHistorialAdapter.addAll(reportes);
                reporteHistorialAdapter.notifyItemRangeChanged(0, reportes.size());
            });
        });
    }

    /**
     * Parses an integer string, giving 0 for null or for text that is not a plain integer: "12"
     * gives 12, while "12.50" or "" give 0.
     */
    private int safeParseInt(String valor) {
        try {
            return valor != null ? Integer.parseInt(valor) : 0;
        } catch (NumberFormatException e) {
            return 0; // Si hay error, retornar 0
        }
    }

    /**
     * Filters the loaded reportes in memory: a null or empty criterion lets every row pass, and
     * any other must equal the row's value exactly. Modality is compared with the row's
     * modalidad_semanas and grupo with its grupo_poblacion text, while the search matches name or
     * tarjetón case-insensitively. E.g. route "5" with search "ana" keeps rows on route 5 whose
     * name contains "ana" in any case. The result always replaces the adapter's filtered list,
     * which is empty when nothing matches.
     */
    private void filtrarReporte(String modalidad_id, String ruta_id, String poblacion_id, String status, String grupo, String busqueda) {
        // Inicializar la lista filtrada
        reportesFiltrados = new ArrayList<>();
        reportesFiltrados.clear();

        for (ReporteHistorial reporte : reportes) {
            // Condiciones de filtrado
            boolean esModalidad = modalidad_id == null || modalidad_id.isEmpty() || modalidad_id.equals(reporte.getModalidad_semanas());
            boolean esRuta = ruta_id == null || ruta_id.isEmpty() || ruta_id.equals(reporte.getRuta_id());
            boolean esPoblacion = poblacion_id == null || poblacion_id.isEmpty() || poblacion_id.equals(reporte.getPoblacion_id());
            boolean esGrupo = grupo == null || grupo.isEmpty() || grupo.equals(reporte.getGrupo());
            boolean esStatus = status == null || status.isEmpty() || status.equals(reporte.getStatus());

            // Construir el texto a comparar con el número de tarjetón y el nombre completo
            String texto_filtro = reporte.getNombre_completo() + "\nTarjeton: " + reporte.getTarjeton();

            // Filtrar por nombre o tarjetón si hay un término de búsqueda
            boolean esNombreOEtarjeta = (busqueda == null || busqueda.isEmpty() ||
                    reporte.getNombre_completo().toLowerCase().contains(busqueda.toLowerCase()) ||
                    texto_filtro.toLowerCase().contains(busqueda.toLowerCase()));

            // Agregar el reporte si cumple con todas las condiciones
            if (esModalidad && esRuta && esPoblacion && esGrupo && esStatus && esNombreOEtarjeta) {
                reportesFiltrados.add(reporte);
            }
        }

        // Actualizar la lista en el adaptador si se encontraron resultados
        if (!reportesFiltrados.isEmpty()) {
            reporteHistorialAdapter.setListaFiltrada(reportesFiltrados);
        } else {
            // Si no se encontraron resultados, mostrar una lista vacía
            reporteHistorialAdapter.setListaFiltrada(new ArrayList<>());
            Log.d("filtrarReporte", "No se encontraron coincidencias.");
        }
    }

}
