/*
 * Shows a paged, searchable list of clients read from SQLite, after a startup chain that refreshes
 * the loan, guarantor (avales) and client tables through workers. onViewCreated builds the
 * controllers, requests route, town and colocadora lists from the API when their local tables are
 * empty, and ties paging to the RecyclerView scroll. Online, onStart walks prestamos, then avales,
 * then clientes, deciding from row counts whether to enqueue a full worker load and polling static
 * completion flags on the main looper; offline it reads the first page directly. Pages of 10 rows
 * accumulate in the static clientes list shared by the adapter and both search paths.
 */
package com.example.sefinsa_app.ui.clientes;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.sefinsa_app.AvalesWorker;
import com.example.sefinsa_app.ClientesWorker;
import com.example.sefinsa_app.NetworkChangeReceiver;
import com.example.sefinsa_app.NetworkSpeedChecker;
import com.example.sefinsa_app.PagosWorker;
import com.example.sefinsa_app.PrestamosWorker;
import com.example.sefinsa_app.R;
import com.example.sefinsa_app.api.API;
import com.example.sefinsa_app.controllers.ClienteController;
import com.example.sefinsa_app.controllers.ColocadoraController;
import com.example.sefinsa_app.controllers.PoblacionController;
import com.example.sefinsa_app.controllers.RutaController;
import com.example.sefinsa_app.migrations.DatabaseHelper;
import com.example.sefinsa_app.models.Cliente;
import com.example.sefinsa_app.models.Colocadora;
import com.example.sefinsa_app.models.Poblacion;
import com.example.sefinsa_app.models.Ruta;
import com.example.sefinsa_app.utilities.ClientesAdapter;
import com.example.sefinsa_app.utilities.CurrentFragment;
import com.example.sefinsa_app.utilities.ErrorChecker;
import com.example.sefinsa_app.utilities.VolleyS;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives connectivity callbacks in onNetworkChanged because the NetworkChangeReceiver built in
 * onCreateView is given this fragment as its listener and is registered between onStart and
 * onStop. Several fields are static so that the static UI helpers (updateUIWithClientes,
 * startShimmer, stopShimmer) can reach the views and dialog of the most recently created instance.
 */
public class ClientesFragment extends Fragment implements NetworkChangeReceiver.NetworkChangeListener {

    private RequestQueue requestQueue;
    private TextView textViewMensajes;
    private VolleyS vs;
    private ColocadoraController colocadoraController;
    private ClienteController clienteController;
    private RutaController rutaController;
    private PoblacionController poblacionController;
    private SharedPreferences sesion;
    private NetworkChangeReceiver networkChangeReceiver;
    private NetworkSpeedChecker speedChecker;
    private boolean isConnected = true;
    /**
     * Upper bound for the polls in checkForUpdatesAndLoadCache; with its 4000 ms delay the client
     * worker gets at most 320 s before the cache is read anyway.
     */
    private static final int MAX_RETRIES = 80;
    /**
     * Polls made so far in the current wait; set back to 0 in onViewCreated, on refresh and
     * whenever the completion flag is consumed.
     */
    private int retryCount = 0;
    /**
     * Rows per SQLite page, used both as the LIMIT of the page query and as the step added to
     * offset.
     */
    private static final int BATCH_SIZE = 10;
    /**
     * OFFSET of the page to read next; page 0 is read at 0 and each loadMoreClientes adds 10
     * first, so the third page covers rows 20 to 29.
     */
    private int offset = 0;
    /**
     * Keeps the scroll listener from queueing another page while one is being read;
     * loadMoreClientes and the refresh action set it, and cargarClientesDesdeSQLite clears it
     * after handing the list to the adapter.
     */
    private boolean isLoading = false;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Static so the static updateUIWithClientes can push lists into it; each onViewCreated
     * replaces it with a new empty adapter.
     */
    public static ClientesAdapter clientesAdapter;
    /**
     * Static view references read by the static helpers; they point at the views bound by the last
     * onViewCreated.
     */
    private static RecyclerView recyclerView;
    private static ShimmerFrameLayout shimmer;
    private ArrayList<Colocadora> colocadoras;
    private ArrayList<Ruta> rutas;
    private ArrayList<Poblacion> poblaciones;
    private FloatingActionButton fabCrearCliente;
    private static boolean isShimmerActive = false;
    /**
     * Static so updateUIWithClientes can dismiss it once a page is shown; onStart and the refresh
     * action each create a new one.
     */
    private static ProgressDialog dialog;
    /**
     * While true the scroll listener does no paging, because a page load would replace the search
     * results on screen with the full clientes list; search hits and the refresh action set it,
     * and an empty query clears it.
     */
    private static boolean isFiltering = false;
    /**
     * Every page read from SQLite and every SQL search hit is appended here; it is the source for
     * the in-memory filter and is what the create screen receives.
     */
    public static ArrayList<Cliente> clientes; //ESTA ES LA LISTA ORIGINAL
    /**
     * The list the adapter shows during a search; filtrarClientes replaces it on each query and
     * buscarClientes fills it with SQL results.
     */
    public static ArrayList<Cliente> clientesFiltrados;
    /**
     * Static so onViewStateRestored and the refresh action can reset or read the query of the
     * bound SearchView.
     */
    public static SearchView svClientes;
    private ClientesViewModel mViewModel;

    public static ClientesFragment newInstance() {
        return new ClientesFragment();
    }

    /**
     * Enabling the options menu lets the refresh item reach onOptionsItemSelected. The receiver is
     * built here, before onStart registers it, with this fragment as its listener.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        setHasOptionsMenu(true);
        // An unspecified orientation lets the system choose the orientation for this screen.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        networkChangeReceiver = new NetworkChangeReceiver(this);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_clientes, container, false);
    }

    /**
     * Runs after onViewCreated, so svClientes already refers to this view's SearchView; passing
     * false sets an empty query without submitting it.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Resetear el SearchView al restaurar el estado
        if (svClientes != null) {
            svClientes.setQuery("", false);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Sets up per-view state: resets paging, builds the SQLite controllers, starts loading the
     * reference tables, clears the back stack, binds the views and attaches the scroll pager and
     * an empty adapter. Reading client rows is left to onStart.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        super.onCreate(savedInstanceState);
        Log.e("ClientesFragment", "SE ABRIO EL CLIENTES FRAGMENT.......................... ");
        // The message view is looked up in the activity layout, not in this fragment's view, so
        // the connectivity banner is shared with the rest of the activity.
        textViewMensajes = requireActivity().findViewById(R.id.message_text);

        vs = VolleyS.getInstance(requireContext());
        requestQueue = vs.getRequestQueue();

        // Static marker naming the screen in front; onResume writes it again.
        CurrentFragment.fragment = "ClientesFragment";
        // A new view starts from the first page with no pending retries.
        retryCount = 0;
        offset = 0;

        // The session's nombre_perfil decides below whether the create button is offered and, in
        // onNetworkChanged, whether the banner text is cleared later.
        sesion = requireActivity().getSharedPreferences("sesion", Context.MODE_PRIVATE);//Obtiene datos de sesión
        rutaController = new RutaController(requireActivity());
        poblacionController = new PoblacionController(requireActivity());
        colocadoraController = new ColocadoraController(requireActivity());
        clienteController = new ClienteController(requireActivity());

        rutas = new ArrayList<>();
        poblaciones = new ArrayList<>();
        colocadoras = new ArrayList<>();
        // A new static list replaces any list left by an earlier instance.
        clientes = new ArrayList<>();

        // getRutas and getPoblaciones contact the API only when their local tables have no rows,
        // and their responses arrive later on the Volley callback.
        getRutas();
        getPoblaciones();
        // Colocadoras are requested only when both controllers report their table through
        // tablaExiste; the route and town requests queued above may still be pending at this
        // point.
        if (rutaController.tablaExiste() && poblacionController.tablaExiste())
            getColocadoras();

        FragmentManager fm = requireActivity().getSupportFragmentManager();
        // popBackStack only enqueues a pop, so the entry count does not drop inside the loop and
        // one pop is queued per entry present; with three entries, three pops run afterwards.
        for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            fm.popBackStack();
        }

        shimmer = view.findViewById(R.id.sfClientes);
        recyclerView = view.findViewById(R.id.rvClientes);
        svClientes = view.findViewById(R.id.svClientes);
        fabCrearCliente = view.findViewById(R.id.fabCrearCliente);

        // Infinite scroll: near the end of the list the next SQLite page is requested.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (isFiltering) {
                    return; // Salir del método si se está filtrando
                }

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    if (isLoading) {
                        return; // Evitar cargar más datos si ya se está cargando
                    }

                    int visibleItemCount = layoutManager.getChildCount(); // Número de elementos visibles en pantalla
                    int totalItemCount = layoutManager.getItemCount(); // Número total de elementos
                    int pastVisibleItems = layoutManager.findFirstVisibleItemPosition(); // Elementos visibles al comienzo

                    int visibleThreshold = 5; // Marcador para cargar más elementos antes de llegar al final
                    // Fires when the last visible row is within 5 of the end: with 6 rows visible,
                    // the first at position 14 and 25 rows in total, 6 + 14 = 20 ≥ 25 − 5, so a
                    // page is requested.
                    if ((visibleItemCount + pastVisibleItems) >= (totalItemCount - visibleThreshold)) {
                        // Estamos cerca del final, cargamos más datos
                        recyclerView.post(() -> loadMoreClientes());
                    }
                }
            }
        });

        // Both profiles get the button hidden and no click listener; INVISIBLE keeps its space in
        // the layout.
        if (sesion.getString("nombre_perfil", "").equals("COBRADOR") || sesion.getString("nombre_perfil", "").equals("GESTOR")) {
            fabCrearCliente.setVisibility(View.INVISIBLE);
        } else {
            fabCrearCliente.setOnClickListener(view1 -> {
                Bundle bundle = new Bundle();
                // Only the rows loaded so far are passed, serialized in the bundle, to the create
                // screen.
                bundle.putSerializable("clientes", clientes);
                // Navigates through the activity's nav host, the same controller the rest of the
                // dashboard uses for this destination.
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_content_dashboard)
                        .navigate(R.id.nav_clientes_crear, bundle);
            });
        }

        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts empty; rows arrive through setListaFiltrada from updateUIWithClientes or the
        // search methods.
        clientesAdapter = new ClientesAdapter(requireActivity(), new ArrayList<>());
        recyclerView.setAdapter(clientesAdapter);

        if (!isAdded() || getContext() == null) {
            Log.e("ClientesFragment", "El fragmento no está listo. Operación abortada onResume.");
            return;
        }
        // Leaves the shared list empty for the load that onStart begins.
        clientes.clear();
    }

    /**
     * Writes the marker again so it names this screen whenever the screen returns to the front.
     */
    @Override
    public void onResume() {
        super.onResume();

        CurrentFragment.fragment = "ClientesFragment";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // speedChecker exists only after the first onNetworkChanged callback, hence the null
        // check.
        if (speedChecker != null) {
            speedChecker.stopChecking();
        }
    }

    /**
     * Writes the five most recently updated clients, with their guarantor names, to the log. The
     * LEFT JOIN keeps clients whose aval_id matches no guarantor, logging aval_nombre as null for
     * them.
     */
    public void logLastFiveClientes(SQLiteDatabase db) {
        // Consulta SQL con JOIN entre clientes y avales para obtener también el nombre del aval
        String query = "SELECT c.id, c.nombre_completo, c.aval_id, a.nombre_completo AS aval_nombre, c.updated_at, c.update_comprobantes, c.update_garantias " +
                "FROM clientes c " +
                "LEFT JOIN avales a ON c.aval_id = a.id " +
                "ORDER BY c.updated_at DESC LIMIT 5";

        // Ejecutar la consulta
        Cursor cursor = db.rawQuery(query, null);

        // Verificar si hay resultados
        if (cursor.moveToFirst()) {
            // moveToFirst returned true, so at least one row exists; the do-while reads it before
            // advancing.
            do {
                // Obtener los valores de cada fila
                int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                String nombre = cursor.getString(cursor.getColumnIndexOrThrow("nombre_completo"));
                String aval_id = cursor.getString(cursor.getColumnIndexOrThrow("aval_id"));
                String avalNombre = cursor.getString(cursor.getColumnIndexOrThrow("aval_nombre"));
                String updated_at = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                String update_comprobantes = cursor.getString(cursor.getColumnIndexOrThrow("update_comprobantes"));
                String update_garantias = cursor.getString(cursor.getColumnIndexOrThrow("update_garantias"));

                // Log detallado con todos los campos
                Log.d("ClientesWorker", "DATOS EN CONSULTA SQL: " +
                        "ID: " + id +
                        " | Nombre: " + nombre +
                        " | Aval_id: " + aval_id +
                        " | Aval Nombre: " + avalNombre +
                        " | updated_at: " + updated_at +
                        " | update_comprobantes: " + update_comprobantes +
                        " | update_garantias: " + update_garantias);

            } while (cursor.moveToNext());
        } else {
            // Reached when the query returns no rows at all.
            Log.d("ClientesWorker", "No hay registros en la tabla de clientes.");
        }

        // Cerrar el cursor después de usarlo
        cursor.close();
    }

    /**
     * Logs the five guarantors with the highest ids; only id, nombre_completo and updated_at are
     * read, although the query selects every column.
     */
    public void logLastFiveAvales(SQLiteDatabase db) {
        // Consulta SQL para obtener los últimos 5 avales ordenados por id
        String query = "SELECT * FROM avales ORDER BY id DESC LIMIT 5";

        // Ejecutar la consulta
        Cursor cursor = db.rawQuery(query, null);

        // Verificar si hay resultados
        if (cursor.moveToFirst()) {
            do {
                // Obtener los valores de cada fila
                int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                String nombre = cursor.getString(cursor.getColumnIndexOrThrow("nombre_completo"));
                String updated_at = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));

                // Log con los datos del aval
                Log.d("AvalesWorker", "AvalesWorker ID: " + id + " | Nombre: " + nombre + " | updated_at: " + updated_at);

            } while (cursor.moveToNext());
        } else {
            Log.d("AvalesWorker", "No hay registros en la tabla de avales.");
        }

        // Cerrar el cursor después de usarlo
        cursor.close();
    }

    /**
     * Opens and closes the database first, registers the connectivity receiver for the visible
     * period, shows the blocking dialog and shimmer, then either starts the online load chain or
     * reads the first page from SQLite, and finally wires the search box.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Cargar datos iniciales desde SQLite o API según la conectividad

        DatabaseHelper dbHelper = new DatabaseHelper(getContext());
        // Opening the database writable makes the SQLiteOpenHelper create or upgrade the schema if
        // needed, before the background counts and page reads open it again.
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        db.close(); // Cerrar la conexión cuando ya no la necesitas

        // Paired with the unregisterReceiver in onStop; the receiver was built with this fragment
        // as its listener.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        requireActivity().registerReceiver(networkChangeReceiver, filter);
        // Null until the first connectivity callback creates it.
        if (speedChecker != null) {
            speedChecker.startChecking();
        }

        // Touches outside do not close it; updateUIWithClientes dismisses it once a page reaches
        // the adapter.
        dialog = new ProgressDialog(requireActivity(), R.style.AppMaterialAlertDialogStyle);
        dialog.setMessage("Cargando datos, por favor espere...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        startShimmer();

        // CARGAR DATOS SOLO SI TIENES INTERNET
        if (isNetworkAvailable()) {
            // Empty loans: paging is reset and a full PrestamosWorker run is enqueued together
            // with PagosWorker. Existing loans: nothing is enqueued here and the completion flag
            // is set, so checkBanderaPrestamos passes at its first check, one second later.
            isTableEmpty("prestamos", new IsTableEmptyCallback() {
                @Override
                public void onResult(boolean isEmpty) {
                    if (isEmpty) {
                        Log.d("PRESTAMOS", "PRESTAMOS ESTÁ VACÍA. Ejecutando PrestamosWorker FULL...");
                        PrestamosWorker.allDataLoadedPrestamos = false; //full
                        PrestamosWorker.currentPagePrestamos = 0;  // Reinicia la paginación
                        PrestamosWorker.isTaskPrestamosCompleted = false;  // Asegurarse de que no haya conflictos
                        PrestamosWorker.enqueueWork(requireContext());
                        PagosWorker.enqueueWork(requireContext());
                    } else {
                        Log.d("PRESTAMOS", "PRESTAMOS NO ESTÁ VACÍA. Ejecutando PrestamosWorker UPDATE...");
                        PrestamosWorker.allDataLoadedPrestamos = true; //update
                        PrestamosWorker.currentPagePrestamos = 0;  // Asegúrate de reiniciar la paginación
                        PrestamosWorker.isTaskPrestamosCompleted = true;  // Marca que ya no está en proceso
                    }
                    checkBanderaPrestamos();
                }
            });
        } else {
            // NO HAY INTERNET, CARGAR DE SQLITE
            ClientesWorker.isTaskClientesCompleted = true;
            AvalesWorker.isTaskAvalesCompleted = true;
            PrestamosWorker.isTaskPrestamosCompleted = true;
            // offset is 0 after onViewCreated, so on a fresh view this reads the newest ten
            // clients.
            cargarClientesDesdeSQLite(offset, BATCH_SIZE);
        }
        // Submit and each text change run the same filter; returning false leaves the SearchView's
        // default handling in place.
        svClientes.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                filtrarClientes(query); // Filtrar cuando se presiona buscar
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filtrarClientes(newText); // Filtrar mientras se escribe
                return false;
            }
        });

    }

    /**
     * Undoes onStart: the receiver is unregistered and the speed checker stopped. All three lists
     * are emptied and work tagged ClientesWorker is cancelled, so the next onStart refills the
     * list.
     */
    @Override
    public void onStop() {
        super.onStop();
        requireActivity().unregisterReceiver(networkChangeReceiver);
        if (speedChecker != null) {
            speedChecker.stopChecking();
        }

        if (clientesAdapter != null) {
            clientesAdapter.clear();  // Llamar a un método clear para vaciar la lista del adaptador
        }

        if (clientesFiltrados != null) {
            clientesFiltrados.clear();  // Vaciar la lista filtrada
        }

        if (clientes != null) {
            clientes.clear();  // Vaciar la lista original si es necesario
        }

        // Cancelar el trabajo de WorkManager con la etiqueta de ClientesWorker
        WorkManager.getInstance(requireContext()).cancelAllWorkByTag("ClientesWorker");
    }

    /**
     * First link of the startup chain: prestamos, then avales, then clientes. It rechecks the
     * static flag every 1000 ms while the fragment is added, so the chain only moves on once
     * PrestamosWorker.isTaskPrestamosCompleted becomes true.
     */
    private void checkBanderaPrestamos() {
        final long delay = 1000; // Verifica cada segundo
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!isAdded()) {
                return; // The screen is gone; onStart starts the chain again
            }
            if (PrestamosWorker.isTaskPrestamosCompleted) {
                // Second link, same decision for guarantors: an empty table gets a full
                // AvalesWorker run, a filled one is marked complete without enqueueing anything.
                isTableEmpty("avales", new IsTableEmptyCallback() {
                    @Override
                    public void onResult(boolean isEmpty) {
                        if (isEmpty) {
                            AvalesWorker.allDataLoadedAvales = false; //full
                            AvalesWorker.currentPageAvales = 0;  // Reinicia la paginación
                            AvalesWorker.isTaskAvalesCompleted = false;  // Asegurarse de que no haya conflictos
                            AvalesWorker.enqueueWork(requireContext());
                        } else {
                            AvalesWorker.allDataLoadedAvales = true; //update
                            AvalesWorker.currentPageAvales = 0;  // Reinicia la paginación
                            AvalesWorker.isTaskAvalesCompleted = true;
                        }
                        checkBanderaAvales();
                    }
                });
            } else {
                // No retry limit applies here; a worker that never sets the flag keeps this
                // polling until the fragment is detached.
                Log.d("PRESTAMOS", "Tarea PRESTAMOS aún no completada. Reintentando en 500ms...");
                checkBanderaPrestamos();
            }
        }, delay);
    }

    /**
     * Refresh-only variant: waits for the AvalesWorker run enqueued by the refresh action, then
     * starts the client update; the loan step is skipped.
     */
    private void checkBanderaAvalesRefresh() {
        final long delay = 1000; // Verifica cada segundo
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!isAdded()) {
                return; // The screen is gone; onStart starts the chain again
            }
            if (AvalesWorker.isTaskAvalesCompleted) {
                Log.d("AvalesWorker", "Ambas tareas completadas. Ejecutando lógica de ejecutarLogicaClientes().......");
                ejecutarLogicaClientesRefresh();
            } else {
                Log.d("AvalesWorker", "Tarea avales aún no completadas. Reintentando en 500ms...");
                checkBanderaAvalesRefresh();
            }
        }, delay);
    }

    /**
     * Waits, while the fragment is added, for AvalesWorker to report completion before the client
     * decision in ejecutarLogicaClientes runs.
     */
    private void checkBanderaAvales() {
        final long delay = 1000; // Verifica cada segundo
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!isAdded()) {
                return; // The screen is gone; onStart starts the chain again
            }
            // Ready when the flag is set, whether by the worker or directly by the non-empty
            // branch in checkBanderaPrestamos.
            if (AvalesWorker.isTaskAvalesCompleted) {
                Log.d("PRESTAMOS", "Ambas tareas completadas. Ejecutando lógica de ejecutarLogicaClientes().......");
                ejecutarLogicaClientes();
            } else {
                Log.d("PRESTAMOS", "Tarea avales aún no completadas. Reintentando en 500ms...");
                checkBanderaAvales();
            }
        }, delay);
    }

    /**
     * Enqueues ClientesWorker with allDataLoadedClientes true and clears its completion flag, so
     * checkForUpdatesAndLoadCache sees false on its first check and then polls every 4 s until
     * this run finishes.
     */
    private void ejecutarLogicaClientesRefresh() {
        ClientesWorker.currentPageClientes = 0;  // Reinicia la paginación
        ClientesWorker.allDataLoadedClientes = true;
        ClientesWorker.isTaskClientesCompleted = false;  // Asegurarse de que no haya conflictos
        ClientesWorker.enqueueWork(requireContext());
        checkForUpdatesAndLoadCache();
        Log.d("PRESTAMOS", "Cargando desde caché, más de 2 registros.");
    }

    /**
     * Decides whether clients need a full download: with 0 or 1 rows, below minRecords 2,
     * ClientesWorker runs with allDataLoadedClientes false; with 2 or more rows the cache is read
     * at once.
     */
    private void ejecutarLogicaClientes() {
        final int minRecords = 2;
        countClientesInSQLite(requireContext(), minRecords, new CountClientesCallback() {
            @Override
            public void onResult(boolean isEmpty) {
                if (isEmpty) {
                    // Menos de 2 registros, ejecutar Worker
                    ClientesWorker.currentPageClientes = 0;  // Reinicia la paginación
                    ClientesWorker.allDataLoadedClientes = false;  // Asegurarse de que no haya conflictos
                    ClientesWorker.isTaskClientesCompleted = false;  // Asegurarse de que no haya conflictos
                    ClientesWorker.enqueueWork(requireContext());
                    // The first poll is delayed one second; after that checkForUpdatesAndLoadCache
                    // keeps polling every 4 s until the worker sets its flag.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            checkForUpdatesAndLoadCache();
                        }
                    }, 1000); // 1000 ms = 1 segundo

                    Log.d("PRESTAMOS", "Cargando enqueueWork menos de 2 registros.");
                } else {
                    ClientesWorker.currentPageClientes = 0;  // Reinicia la paginación
                    ClientesWorker.allDataLoadedClientes = true;  // Ya hay datos en caché, evita Worker
                    // Setting the flag true makes checkForUpdatesAndLoadCache read the first page
                    // immediately and then clear the flag.
                    ClientesWorker.isTaskClientesCompleted = true;

                    checkForUpdatesAndLoadCache();
                    Log.d("PRESTAMOS", "Cargando desde caché, más de 2 registros.");
                }
            }
        });
    }

    /**
     * isEmpty is true below the minimum count, not only for an empty table.
     */
    private interface CountClientesCallback {
        void onResult(boolean isEmpty);
    }

    /**
     * Reads one page of batchSize clients starting at offset, appends the ones not already in
     * clientes by id and hands the whole list to the adapter. It runs on the calling thread; every
     * caller in this class is on the main thread.
     */
    private void cargarClientesDesdeSQLite(int offset, int batchSize) {
        if (!isAdded()) {
            return; // Detached: onStart loads again when the screen comes back
        }
        List<Cliente> nuevosClientes = new ArrayList<>();
        // Logging only; it opens and closes its own connection before the page query.
        mostrarPrimeros5Avales();
        FragmentActivity activity = requireActivity();
        DatabaseHelper dbHelper = new DatabaseHelper(activity);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // The LEFT JOIN on prestamos gives one row per loan, and GROUP BY clientes.id folds them
        // back to one row per client so MAX and COUNT run over that client's loans; a client with
        // no loans gets COUNT 0 and null MAX values. The INNER JOINs drop clients without a
        // matching colocadora, town or route. Newest updated_at comes first, then LIMIT and OFFSET
        // pick the page.
        String query = "SELECT clientes.*, " +
                "clientes.ruta_id as ruta_cliente, " +
                "clientes.poblacion_id as poblacion_cliente, " +
                "clientes.colocadora_id as colocadora_id, " +
                "colocadoras.nombre_completo as nombre_colocadora, " +
                "colocadoras.ruta_id as ruta_colocadora, " +
                "colocadoras.poblacion_id as poblacion_colocadora, " +
                "rutas.nombre_ruta, " +
                "poblaciones.nombre_poblacion, " +
                "poblaciones.fecha_inicio, " +
                "poblaciones.grupo, " +
                "MAX(prestamos.grupo_poblacion) as grupo_anterior, " +
                "MAX(prestamos.fecha_prestamo) as fecha_prestamo, " +
                "COUNT(prestamos.id) as cantidad_prestamos, " +
                "avales_cliente.nombre_completo as nombre_aval, " +
                "avales_cliente.direccion as direccion_aval, " +
                "avales_cliente.telefono as telefono_aval, " +
                "avales_cliente.otras_referencias as otras_referencias_aval, " +
                "avales_cliente.garantias as garantias_aval, " +
                "avales_cliente.update_comprobantes as update_comprobantes_aval, " +
                "avales_cliente.update_garantias as update_garantias_aval " +
                "FROM clientes " +
                "LEFT JOIN prestamos ON prestamos.cliente_id = clientes.id " +
                "LEFT JOIN avales as avales_cliente ON avales_cliente.id = clientes.aval_id " + // JOIN principal con aval
                "INNER JOIN colocadoras ON colocadoras.id = clientes.colocadora_id " +
                "INNER JOIN poblaciones ON poblaciones.id = clientes.poblacion_id " +
                "INNER JOIN rutas ON rutas.id = clientes.ruta_id " +
                "LEFT JOIN avales ON avales.id = clientes.aval_id " +
                "GROUP BY clientes.id " +
                "ORDER BY clientes.updated_at DESC " +
                "LIMIT ? OFFSET ?";

        // Arguments bind in order: LIMIT 10, OFFSET 20 returns the 21st to 30th rows of that
        // ordering.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(batchSize), String.valueOf(offset)});
        if (cursor != null && cursor.moveToFirst()) {
            try {
                do {
                    // Arguments are positional and must follow the Cliente constructor order;
                    // every null column becomes an empty string except the guarantor name, which
                    // becomes "Sin Aval".
                    Cliente cliente = new Cliente(
                            cursor.getString(cursor.getColumnIndexOrThrow("id")),
                            cursor.getString(cursor.getColumnIndexOrThrow("nombre_completo")) != null
                                    ? cursor.getString(cursor.getColumnIndexOrThrow("nombre_completo"))
                                    : "",
                            cursor.getString(cursor.getColumnIndexOrThrow("direccion")) != null
                                    ? cursor.getString(cursor.getColumnIndexOrThrow("direccion"))
                                    : "",
                            cursor.getString(cursor.getColumnIndexOrThrow("telefono")) != null
                                    ? cursor.getString(cursor.getColumnIndexOrThrow("telefono"))
                                    : "",
                            cursor.getString(cursor.getColumnIndexOrThrow("garantias")) != null
                                    ? cursor.getString(cursor.getColumnIndexOrThrow("garantias"))
                                    : "",
                            cursor.getString(cursor.getColumnIndexOrThrow("carpeta_comprobantes")) != null
                                    ? cursor.getString(cursor.getColumnIndexOrThrow("carpeta_comprobantes"))
                                    : "",
                            cursor.getString(cursor.getColumnIndexOrThrow("carpeta_garantias")) != null
                                    ? cursor.getString(cursor.getColumnIndexOrThrow("carpeta_garantias"))
                                    : "",
                            cursor.getString(cursor.getColumnIndexOrThrow("otras_referencias")) != null
                                    ? cursor.getString(cursor.getColumnIndexOrThrow("otras_referencias"))
                                    : "",
                            cursor.getString(cursor.getColumnIndexOrThrow("ruta_cliente")) != null
                                    ? cursor.getString(cursor.getColumnIndexOrThrow("ruta_cliente"))
                                    : "",
                            cursor.getString(cursor.getColumnIndexOrThrow("poblacion_cliente")) != null
                                    ? cursor.getString(cursor.getColumnIndexOrThrow("poblacion_cliente"))
                                    : "",
                            cursor.getString(cursor.getColumnIndexOrThrow("colocadora_id")) != null
                                    ? cursor.getString(cursor.getColumnIndexOrThrow("colocadora_id"))
                                    : "",
                            cursor.getString(cursor.getColumnIndexOrThrow("created_at")) != null
                                    ? cursor.getString(cursor.getColumnIndexOrThrow("created_at"))
                                    : "",
                            cursor.getString(cursor.getColumnIndexOrThrow("updated_at")) != null
                                    ? cursor.getString(cursor.getColumnIndexOrThrow("updated_at"))
                                    : "",
                            cursor.getString(cursor.getColumnIndexOrThrow("nombre_ruta")) != null
                                    ? cursor.getString(cursor.getColumnIndexOrThrow("nombre_ruta"))
                                    : "",
                            cursor.getString(cursor.getColumnIndexOrThrow("nombre_poblacion")) != null
                                    ? cursor.getString(cursor.getColumnIndexOrThrow("nombre_poblacion"))
                                    : "",
                            cursor.getString(cursor.getColumnIndexOrThrow("nombre_colocadora")) != null
                                    ? cursor.getString(cursor.getColumnIndexOrThrow("nombre_colocadora"))
                                    : "",
                            // grupo_fecha (fecha_inicio de la población)
                            cursor.getString(cursor.getColumnIndexOrThrow("fecha_inicio")) != null
                                    ? cursor.getString(cursor.getColumnIndexOrThrow("fecha_inicio"))
                                    : "",
                            // grupo_cliente (grupo de la tabla poblaciones directamente)
                            cursor.getString(cursor.getColumnIndexOrThrow("grupo")) != null
                                    ? cursor.getString(cursor.getColumnIndexOrThrow("grupo"))
                                    : "",
                            // Aval_id del campo clientes.aval_id
                            cursor.getString(cursor.getColumnIndexOrThrow("aval_id")) != null
                                    ? cursor.getString(cursor.getColumnIndexOrThrow("aval_id"))
                                    : "",
                            // Campos del aval
                            cursor.getString(cursor.getColumnIndexOrThrow("nombre_aval")) != null
                                    ? cursor.getString(cursor.getColumnIndexOrThrow("nombre_aval"))
                                    : "Sin Aval",
                            cursor.getString(cursor.getColumnIndexOrThrow("direccion_aval")) != null
                                    ? cursor.getString(cursor.getColumnIndexOrThrow("direccion_aval"))
                                    : "",
                            cursor.getString(cursor.getColumnIndexOrThrow("telefono_aval")) != null
                                    ? cursor.getString(cursor.getColumnIndexOrThrow("telefono_aval"))
                                    : "",
                            cursor.getString(cursor.getColumnIndexOrThrow("otras_referencias_aval")) != null
                                    ? cursor.getString(cursor.getColumnIndexOrThrow("otras_referencias_aval"))
                                    : "",
                            cursor.getString(cursor.getColumnIndexOrThrow("garantias_aval")) != null
                                    ? cursor.getString(cursor.getColumnIndexOrThrow("garantias_aval"))
                                    : "",
                            cursor.getString(cursor.getColumnIndexOrThrow("prestanombre")) != null
                                    ? cursor.getString(cursor.getColumnIndexOrThrow("prestanombre"))
                                    : "",
                            // Campos de elegibilidad para actualización
                            cursor.getString(cursor.getColumnIndexOrThrow("update_garantias")) != null
                                    ? cursor.getString(cursor.getColumnIndexOrThrow("update_garantias"))
                                    : "",
                            cursor.getString(cursor.getColumnIndexOrThrow("update_comprobantes_aval")) != null
                                    ? cursor.getString(cursor.getColumnIndexOrThrow("update_comprobantes_aval"))
                                    : "",
                            cursor.getString(cursor.getColumnIndexOrThrow("update_garantias_aval")) != null
                                    ? cursor.getString(cursor.getColumnIndexOrThrow("update_garantias_aval"))
                                    : "",
                            cursor.getString(cursor.getColumnIndexOrThrow("update_comprobantes")) != null
                                    ? cursor.getString(cursor.getColumnIndexOrThrow("update_comprobantes"))
                                    : "",

                            cursor.getString(cursor.getColumnIndexOrThrow("grupo_anterior")) != null
                                    ? cursor.getString(cursor.getColumnIndexOrThrow("grupo_anterior"))
                                    : "",
                            cursor.getString(cursor.getColumnIndexOrThrow("fecha_prestamo")) != null
                                    ? cursor.getString(cursor.getColumnIndexOrThrow("fecha_prestamo"))
                                    : ""
                    );
                    // Rows are collected first and merged into clientes in the finally block.
                    nuevosClientes.add(cliente);
                } while (cursor.moveToNext());
            } finally {
                // Runs even if building a row throws, so the rows read before the failure are
                // still appended to clientes.
                // A client that a search already added to the list is not appended again.
                for (Cliente nuevo : nuevosClientes) {
                    // A linear scan by id, so merging 10 rows into a list of n clients takes about
                    // 10 × n comparisons.
                    if (clientes.stream().noneMatch(c -> c.getId().equals(nuevo.getId()))) {
                        clientes.add(nuevo);
                    }
                }
                Log.d("PrestamosWorker", "Total de Clientes añadidos: " + nuevosClientes.size());
                cursor.close();
            }
        }
        // Closed even when the query returned no rows.
        db.close();

        // Checked after the read so the adapter is only touched while the fragment still has its
        // view, RecyclerView and adapter.
        if (getActivity() == null || !isAdded() || getView() == null || recyclerView == null || recyclerView.getAdapter() == null) {
            Log.e("ClientesFragment", "ALGUN DARO ES NULO.................................................");
            return;
        }

        int totalClientes = nuevosClientes.size();
        Log.d("ClientesFragment", "totalClientes Clientes para updateUIWithClientes." + totalClientes);
        // nuevosClientes.size() is zero or more, so this branch runs for every page, including an
        // empty one, which still dismisses the dialog and releases isLoading.
        if (totalClientes >= 0) {
            // The whole accumulated list is passed, not just the new page, so the adapter shows
            // every page loaded so far.
            updateUIWithClientes(clientes);
            isLoading = false;
        } else {
            Log.d("ClientesFragment", "No hay más Clientes para cargar.");
        }
    }

    /**
     * The offset moves before the read: after the first page at 0, the first scroll load reads at
     * 10. It moves even when the previous page came back short, so at the end of the table each
     * further scroll runs a query that returns no rows.
     */
    private void loadMoreClientes() {
        if (!isLoading) {
            isLoading = true;
            offset += BATCH_SIZE;
            cargarClientesDesdeSQLite(offset, BATCH_SIZE);
        }
    }

    /**
     * The count runs on its own executor, and the callback is posted to the UI thread, where it
     * runs only while the fragment is added. onResult receives true when the table has fewer than
     * minRecords rows, not only when it is empty.
     */
    private void countClientesInSQLite(Context context, int minRecords, CountClientesCallback callback) {
        // A new single-thread executor per call; the task shuts it down itself once the count is
        // taken.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            DatabaseHelper dbHelper = new DatabaseHelper(context);
            Log.d("SQLite", "Abriendo base de datos...");
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            int totalClientes = 0;
            // COUNT(*) yields one row; the null and moveToFirst checks leave the total at 0
            // otherwise.
            Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM clientes", null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    totalClientes = cursor.getInt(0);
                }
                cursor.close();
            }

            db.close();
            Log.d("SQLite", "Total registros en SQLite CLIENTES: " + totalClientes);
            if (callback != null) {
                int finalTotalClientes = totalClientes;
                // Posting to the main looper lets the callback touch views and enqueue work from
                // the UI thread.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (isAdded()) {
                        callback.onResult(finalTotalClientes < minRecords);
                    }
                });
            }
            executor.shutdown();
        });
    }

    /**
     * isEmpty is true when the table has no rows or the count could not be read.
     */
    public interface IsTableEmptyCallback {
        void onResult(boolean isEmpty);
    }

    /**
     * Counts the rows of avales or prestamos on a background thread and posts the result to the UI
     * thread while the fragment is added. Any other name throws inside the executor, so no
     * callback is posted for it.
     */
    private void isTableEmpty(String tableName, IsTableEmptyCallback callback) {
        // Taken on the calling thread, because requireContext throws if the fragment is detached
        // by the time the background task runs.
        Context context = requireContext();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            boolean isEmpty = true;
            SQLiteDatabase db = null;
            Cursor cursor = null;
            try {
                // Both accepted names open the same database; the name is placed in the SQL only
                // after matching one of the two.
                if (tableName.equalsIgnoreCase("avales")) {
                    db = new DatabaseHelper(context).getReadableDatabase();
                } else if (tableName.equalsIgnoreCase("prestamos")) {
                    db = new DatabaseHelper(context).getReadableDatabase();
                } else {
                    throw new IllegalArgumentException("Tabla desconocida: " + tableName);
                }
                String query = "SELECT COUNT(*) FROM " + tableName;
                cursor = db.rawQuery(query, null);
                if (cursor != null && cursor.moveToFirst()) {
                    isEmpty = cursor.getInt(0) == 0;
                }
            } finally {
                // shutdown lets the running task finish; it only refuses new tasks.
                executor.shutdown();
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
            boolean finalIsEmpty = isEmpty;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (isAdded()) {
                    // A detached fragment drops the result, which ends the chain; onStart starts
                    // it again.
                    callback.onResult(finalIsEmpty);
                }
            });
        });
    }

    /**
     * Polls the static ClientesWorker completion flag every 4000 ms, up to MAX_RETRIES times. The
     * worst case is 80 × 4 s = 320 s. When the flag is seen set, the current page is loaded and
     * the flag is consumed. When retries run out, the cache is loaded anyway; a detached fragment
     * loads nothing.
     */
    private void checkForUpdatesAndLoadCache() {
        if (ClientesWorker.isTaskClientesCompleted) {
            cargarClientesDesdeSQLite(offset, BATCH_SIZE);
            // Clearing the flag here means a later call, such as after a refresh, waits for a new
            // completed run rather than reusing this one.
            ClientesWorker.isTaskClientesCompleted = false;
            retryCount = 0; // Reset retry count
        } else {
            // Example: at retryCount 79 one more 4 s wait is scheduled; at 80 the cache is read
            // without waiting.
            if (retryCount < MAX_RETRIES) {
                retryCount++;
                final long delay = 4000; // Time between checks in milliseconds
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (isAdded() && getContext() != null) {
                        checkForUpdatesAndLoadCache();
                    } else {
                        Log.e("ClientesFragment", "El fragmento no está adjunto. Operación abortada.");
                        cargarClientesDesdeSQLite(offset, BATCH_SIZE); // Fallback to loading cache
                    }
                }, delay);
            } else {
                Log.d("PRESTAMOS", "Número máximo de reintentos alcanzado. No se puede cargar la caché.");
                // Shows whatever rows SQLite holds even if the worker has not finished.
                cargarClientesDesdeSQLite(offset, BATCH_SIZE); // Fallback to loading cache
            }
        }
    }

    /**
     * Shows the given list, stops the shimmer if it is visible, reveals the RecyclerView and
     * dismisses the loading dialog. The cast requires an ArrayList; the only call in this class
     * passes clientes, which is one.
     */
    public static void updateUIWithClientes(List<Cliente> clientes) {
        clientesAdapter.setListaFiltrada((ArrayList<Cliente>) clientes);
        clientesAdapter.notifyDataSetChanged();

        // Only a visible shimmer is stopped, so later page loads do not toggle it again.
        if (shimmer != null && shimmer.getVisibility() == View.VISIBLE) {
            Log.d("ClientesFragment", "Deteniendo el shimmer...");
            stopShimmer();
            isShimmerActive = false;
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The null check covers calls made before any view has been bound.
     */
    public static void startShimmer() {
        if (shimmer != null) {
            shimmer.startShimmer();
            shimmer.setVisibility(View.VISIBLE);
            isShimmerActive = true;
        }
    }

    /**
     * GONE removes the shimmer from layout so the list takes its space.
     */
    public static void stopShimmer() {
        if (shimmer != null) {
            shimmer.stopShimmer();
            shimmer.setVisibility(View.GONE);
            isShimmerActive = false;
        }
    }

    /**
     * Logs the five guarantors with the highest ids. Any failure, such as a missing column from
     * getColumnIndexOrThrow, is caught and logged so the page read in cargarClientesDesdeSQLite
     * still runs.
     */
    private void mostrarPrimeros5Avales() {
        DatabaseHelper dbHelper = new DatabaseHelper(requireContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = null;

        try {
            // Consulta SQL para obtener los primeros 5 avales ordenados por ID
            String query = "SELECT * FROM avales ORDER BY id DESC limit 5";
            cursor = db.rawQuery(query, null);

            Log.d("SQLite", "Mostrando los primeros 5 avales ordenados por ID:");

            // moveToNext on a fresh cursor moves to the first row, so no separate moveToFirst is
            // needed.
            while (cursor.moveToNext()) {
                // Obtenemos el ID del aval
                int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                String nombre = cursor.getString(cursor.getColumnIndexOrThrow("nombre_completo"));
                String telefono = cursor.getString(cursor.getColumnIndexOrThrow("telefono"));
                String updated_at = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                String direccion = cursor.getString(cursor.getColumnIndexOrThrow("direccion"));

                // Registrar el aval en el log
                Log.d("SQLite", "ID Aval : " + id + ", Nombre: " + nombre + ", Teléfono: " + telefono + ", updatedAt: " + updated_at + ", direccion: " + direccion);
            }

        } catch (Exception e) {
            Log.e("SQLite", "Error al obtener los primeros 5 avales", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
    }

    /**
     * Refresh action: blocks paging, shows the dialog and shimmer, empties the lists and resets
     * paging, then runs AvalesWorker and ClientesWorker in update mode one after the other through
     * checkBanderaAvalesRefresh. Loans are not refreshed here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_refresh:
                // Both flags keep the scroll listener from reading pages into the emptied list
                // before the refresh completes; isLoading is released only by the next page read.
                isFiltering = true;
                isLoading = true;
                dialog = new ProgressDialog(requireActivity(), R.style.AppMaterialAlertDialogStyle);
                dialog.setMessage("Cargando datos, por favor espere...");
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                startShimmer();

                isShimmerActive = true;
                clientes.clear();
                clientesAdapter.clear();
                clientesAdapter.notifyDataSetChanged();
                retryCount = 0;
                offset = 0;

                // ClientesWorker is enqueued later by ejecutarLogicaClientesRefresh; clearing its
                // flag now keeps checkForUpdatesAndLoadCache from reading the cache early.
                ClientesWorker.currentPageClientes = 0;  // Reinicia la paginación
                ClientesWorker.allDataLoadedClientes = true;
                ClientesWorker.isTaskClientesCompleted = false;  // Asegurarse de que no haya conflictos

                // allDataLoadedAvales true selects the update mode, as in the non-empty branch of
                // the startup chain.
                AvalesWorker.currentPageAvales = 0;  // Reinicia la paginación
                AvalesWorker.allDataLoadedAvales = true;
                AvalesWorker.isTaskAvalesCompleted = false;  // Asegurarse de que no haya conflictos

                Context context = getContext();
                if (context != null) {
                    Log.e("ClientesFragment", "Entro en ejecutar AvalesWorker.");
                    AvalesWorker.enqueueWork(context);
                    checkBanderaAvalesRefresh();
                } else {
                    Log.e("ClientesFragment", "El contexto es nulo. No se puede ejecutar AvalesWorker.");
                }

                // Reapplies the current query to the emptied list: an empty query clears
                // isFiltering again and shows an empty list; any text falls through to the SQL
                // search, since nothing matches in memory.
                filtrarClientes(svClientes.getQuery().toString());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * SQL fallback for a query with no in-memory match. Hits are appended to both clientes and
     * clientesFiltrados and then shown, and isFiltering is set so paging stays off while they are
     * displayed.
     */
    private void buscarClientes(String query) {
        Log.d("ClientesFragment", "ENTRO EN BUSCAR CLIENTES.........................................: ");
        if (!isAdded() || getContext() == null) {
            return; // El fragmento no está listo para hacer operaciones UI
        }

        DatabaseHelper dbHelper = new DatabaseHelper(requireContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Log.d("ClientesFragment", "Ejecutando búsqueda en la base de datos con query: " + query);

        // Unlike the page query, guarantor fields come first from the guarantor of a loan and only
        // then from the client's own aval_id, through COALESCE. The WHERE clause matches the
        // client name or the name of a loan's guarantor, and GROUP BY keeps one row per client
        // however many loans match.
        String query2 =
                "SELECT clientes.*, " +
                        "clientes.ruta_id as ruta_cliente, " +
                        "clientes.poblacion_id as poblacion_cliente, " +
                        "clientes.colocadora_id as colocadora_id, " +
                        "colocadoras.nombre_completo as nombre_colocadora, " +
                        "colocadoras.ruta_id as ruta_colocadora, " +
                        "colocadoras.poblacion_id as poblacion_colocadora, " +
                        "rutas.nombre_ruta, " +
                        "poblaciones.nombre_poblacion, " +
                        "poblaciones.fecha_inicio, " +
                        "poblaciones.grupo, " +
                        "MAX(prestamos.grupo_poblacion) as grupo_anterior, " +
                        "MAX(prestamos.fecha_prestamo) as fecha_prestamo, " +
                        "COUNT(prestamos.id) as cantidad_prestamos, " +
                        "COALESCE(avales_prestamo.nombre_completo, avales_cliente.nombre_completo, 'Sin Aval') as nombre_aval, " +
                        "COALESCE(avales_prestamo.direccion, avales_cliente.direccion, '') as direccion_aval, " +
                        "COALESCE(avales_prestamo.telefono, avales_cliente.telefono, '') as telefono_aval, " +
                        "COALESCE(avales_prestamo.otras_referencias, avales_cliente.otras_referencias, '') as otras_referencias_aval, " +
                        "COALESCE(avales_prestamo.garantias, avales_cliente.garantias, '') as garantias_aval, " +
                        "COALESCE(avales_prestamo.id, avales_cliente.id, NULL) as id_aval, " +
                        "COALESCE(avales_prestamo.update_comprobantes, avales_cliente.update_comprobantes, '') as update_comprobantes_aval, " +
                        "COALESCE(avales_prestamo.update_garantias, avales_cliente.update_garantias, '') as update_garantias_aval " +
                        "FROM clientes " +
                        "LEFT JOIN prestamos ON prestamos.cliente_id = clientes.id " +
                        "LEFT JOIN avales as avales_prestamo ON avales_prestamo.id = prestamos.aval_id " +
                        "LEFT JOIN avales as avales_cliente ON avales_cliente.id = clientes.aval_id " +
                        "INNER JOIN colocadoras ON colocadoras.id = clientes.colocadora_id " +
                        "INNER JOIN poblaciones ON poblaciones.id = clientes.poblacion_id " +
                        "INNER JOIN rutas ON rutas.id = clientes.ruta_id " +
                        "LEFT JOIN avales ON avales.id = prestamos.aval_id " +
                        "WHERE clientes.nombre_completo LIKE ? OR avales.nombre_completo LIKE ? " +
                        "GROUP BY clientes.id " +
                        "ORDER BY clientes.id DESC ";

        // Both placeholders get "%text%", a substring match; SQLite's LIKE ignores case for ASCII
        // letters, and a % or _ typed by the user acts as a wildcard.
        Cursor cursor = db.rawQuery(query2, new String[]{"%" + query + "%", "%" + query + "%"});

        if (cursor != null && cursor.moveToFirst()) {
            Log.d("ClientesFragment", "Clientes encontrados en la base de datos: " + cursor.getCount());
            // GROUP BY already yields one row per id; the set also keeps an id from being added
            // twice within this result.
            Set<String> idsEncontrados = new HashSet<>(); // Usamos un Set para evitar duplicados

            do {
                String cliente_id = cursor.getString(cursor.getColumnIndexOrThrow("id"));

                if (!idsEncontrados.contains(cliente_id)) {
                    Cliente cliente = new Cliente(
                            cliente_id,
                            cursor.getString(cursor.getColumnIndexOrThrow("nombre_completo")),
                            cursor.getString(cursor.getColumnIndexOrThrow("direccion")),
                            cursor.getString(cursor.getColumnIndexOrThrow("telefono")),
                            cursor.getString(cursor.getColumnIndexOrThrow("garantias")),
                            cursor.getString(cursor.getColumnIndexOrThrow("carpeta_comprobantes")),
                            cursor.getString(cursor.getColumnIndexOrThrow("carpeta_garantias")),
                            cursor.getString(cursor.getColumnIndexOrThrow("otras_referencias")),
                            cursor.getString(cursor.getColumnIndexOrThrow("ruta_cliente")),
                            cursor.getString(cursor.getColumnIndexOrThrow("poblacion_cliente")),
                            cursor.getString(cursor.getColumnIndexOrThrow("colocadora_id")),
                            cursor.getString(cursor.getColumnIndexOrThrow("created_at")),
                            cursor.getString(cursor.getColumnIndexOrThrow("updated_at")),
                            cursor.getString(cursor.getColumnIndexOrThrow("nombre_ruta")),
                            cursor.getString(cursor.getColumnIndexOrThrow("nombre_poblacion")),
                            cursor.getString(cursor.getColumnIndexOrThrow("nombre_colocadora")),
                            // grupo_fecha (fecha_inicio de la tabla poblaciones)
                            cursor.getString(cursor.getColumnIndexOrThrow("fecha_inicio")),
                            // grupo_cliente (grupo de la tabla poblaciones)
                            cursor.getString(cursor.getColumnIndexOrThrow("grupo")),
                            cursor.getString(cursor.getColumnIndexOrThrow("id_aval")),
                            cursor.getString(cursor.getColumnIndexOrThrow("nombre_aval")) != null
                                    ? cursor.getString(cursor.getColumnIndexOrThrow("nombre_aval"))
                                    : "Sin Aval",
                            cursor.getString(cursor.getColumnIndexOrThrow("direccion_aval")),
                            cursor.getString(cursor.getColumnIndexOrThrow("telefono_aval")),
                            cursor.getString(cursor.getColumnIndexOrThrow("otras_referencias_aval")),
                            cursor.getString(cursor.getColumnIndexOrThrow("garantias_aval")),
                            cursor.getString(cursor.getColumnIndexOrThrow("prestanombre")),
                            // Campos de actualización para los adaptadores
                            cursor.getString(cursor.getColumnIndexOrThrow("update_garantias")) != null
                                    ? cursor.getString(cursor.getColumnIndexOrThrow("update_garantias"))
                                    : "",
                            cursor.getString(cursor.getColumnIndexOrThrow("update_comprobantes_aval")) != null
                                    ? cursor.getString(cursor.getColumnIndexOrThrow("update_comprobantes_aval"))
                                    : "",
                            cursor.getString(cursor.getColumnIndexOrThrow("update_garantias_aval")) != null
                                    ? cursor.getString(cursor.getColumnIndexOrThrow("update_garantias_aval"))
                                    : "",
                            cursor.getString(cursor.getColumnIndexOrThrow("update_comprobantes")) != null
                                    ? cursor.getString(cursor.getColumnIndexOrThrow("update_comprobantes"))
                                    : "",
                            cursor.getString(cursor.getColumnIndexOrThrow("grupo_anterior")),
                            cursor.getString(cursor.getColumnIndexOrThrow("fecha_prestamo"))
                    );

                    // These clients join the shared list, so a later page read skips them by id
                    // and the in-memory filter finds them on the next query.
                    clientes.add(cliente);
                    idsEncontrados.add(cliente_id);

                    // filtrarClientes has just replaced clientesFiltrados with a new empty list,
                    // so only this search's hits end up in it.
                    if (clientesFiltrados == null)
                        clientesFiltrados = new ArrayList<>();
                    clientesFiltrados.add(cliente);
                    isFiltering = true;
                }
            } while (cursor.moveToNext());
            cursor.close();
        } else {
            Log.d("ClientesFragment", "No se encontraron clientes para la query: " + query);
        }
        db.close();

        // Called from the search listener or the refresh action, both on the main thread, so
        // runOnUiThread runs the update at once.
        getActivity().runOnUiThread(() -> {
            if (clientesFiltrados != null) {
                clientesAdapter.setListaFiltrada(clientesFiltrados);
                clientesAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Empty text restores a copy of the full list and turns paging back on. Otherwise each loaded
     * client's name and guarantor name are joined with a space and searched for the text ignoring
     * case; only when none match does the SQL search run.
     */
    public void filtrarClientes(String text) {
        Log.d("ClientesFragment", "Texto para filtrar: " + text);
        if (text.isEmpty()) {
            Log.d("ClientesFragment", "Texto vacío, restableciendo lista completa.");
            clientesFiltrados = new ArrayList<>(clientes);
            isFiltering = false;
            clientesAdapter.setListaFiltrada(clientesFiltrados);
            clientesAdapter.notifyDataSetChanged();
        } else {
            Log.d("ClientesFragment", "Realizando filtrado en memoria.");

            // Usamos un Set para evitar duplicados
            Set<Cliente> uniqueClientesFiltrados = new HashSet<>();

            for (Cliente cliente : clientes) {
                // Example: name "A B" with guarantor "Sin Aval" gives "A B Sin Aval", which
                // contains "b sin" after lowercasing, so a query spanning both names also matches.
                String cliente_aval = cliente.getNombre_completo() + " " + cliente.getNombre_aval();
                if (cliente_aval.toLowerCase().contains(text.toLowerCase())) {
                    uniqueClientesFiltrados.add(cliente); // Guardamos solo los clientes únicos
                }
            }

            // Convertimos el Set de nuevo a ArrayList para trabajar con el adaptador
            clientesFiltrados = new ArrayList<>(uniqueClientesFiltrados);

            Log.d("ClientesFragment", "Clientes encontrados en memoria: " + clientesFiltrados.size());

            // A non-empty match list is shown right away and the database is not queried.
            if (!clientesFiltrados.isEmpty()) {
                isFiltering = true;
                clientesAdapter.setListaFiltrada(clientesFiltrados);
                clientesAdapter.notifyDataSetChanged();
            } else {
                Log.d("ClientesFragment", "No se encontraron coincidencias en memoria. Buscando en SQLite.");
                buscarClientes(text);
            }
        }
    }

    /**
     * Looks only at the currently active network and whether it is connected; no active network
     * gives false, which sends onStart to the SQLite branch.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Stores the state, creates the speed checker on the first call and updates the shared banner:
     * connected clears its text and starts speed checking; disconnected shows "¡SIN INTERNET!",
     * stops checking and reveals the list in place of the shimmer.
     */
    @Override
    public void onNetworkChanged(boolean isConnected) {
        this.isConnected = isConnected;

        if (speedChecker == null) {
            // The checker gets the activity's banner view found in onViewCreated.
            speedChecker = new NetworkSpeedChecker(requireActivity(), textViewMensajes);
        }

        if (isConnected) {
            speedChecker.startChecking();
            if (textViewMensajes != null) {
                textViewMensajes.setVisibility(View.VISIBLE);
                textViewMensajes.setText("");
            }
        } else {
            // Both blocks stop the shimmer and show the list, so this happens when either the
            // banner or the checker exists.
            if (textViewMensajes != null) {
                textViewMensajes.setVisibility(View.VISIBLE);
                textViewMensajes.setText("¡SIN INTERNET!");
                stopShimmer();
                recyclerView.setVisibility(View.VISIBLE);
            }
            if (speedChecker != null) {
                speedChecker.stopChecking();
                stopShimmer();
                recyclerView.setVisibility(View.VISIBLE);
            }
        }

        // For these two profiles, the banner text is also cleared 3 s after the connection
        // returns.
        if (sesion.getString("nombre_perfil", "").equals("COBRADOR") || sesion.getString("nombre_perfil", "").equals("GESTOR")) {
            // Si hay conexión, limpiar el mensaje del TextView después de un tiempo
            if (isConnected) {
                hideTextViewAfterDelay();
            }
        }
    }

    /**
     * Leaves the banner visible and only empties its text after 3000 ms; nothing is scheduled when
     * the banner is missing or not visible.
     */
    private void hideTextViewAfterDelay() {
        if (textViewMensajes != null && textViewMensajes.getVisibility() == View.VISIBLE) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                textViewMensajes.setVisibility(View.VISIBLE);
                textViewMensajes.setText("");
            }, 3000);  // 3000ms para 3 segundos
        }
    }

    /**
     * When the local colocadora table has no rows, posts {"func":"index"} to the colocadoras
     * endpoint and stores each element of the response's data array both in the field and through
     * colocadoraController; otherwise the field takes the stored rows. The request gets a 30000 ms
     * timeout with Volley's default retry count and backoff, and network errors go to
     * ErrorChecker.
     */
    private void getColocadoras() {
        if (colocadoraController.obtener().size() == 0) {
            vs = VolleyS.getInstance(getContext());
            requestQueue = vs.getRequestQueue();
            JSONObject data = new JSONObject();

            try {
                data.put("func", "index");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Volley delivers the response and error handlers on the main thread, so they can add
            // to the field and call requireActivity directly.
            JsonObjectRequest r = new JsonObjectRequest(
                    Request.Method.POST,
                    API.urlColocadoras,
                    data,

                    response -> {
                        try {
                            JSONArray data2 = (JSONArray) response.get("data");

                            // A JSONException on one element ends the loop; elements already read
                            // stay stored.
                            for (int i = 0; i < data2.length(); ++i) {
                                JSONObject objData = data2.getJSONObject(i);
                                // A new Gson per element; it maps JSON keys to the model's fields
                                // by name.
                                Gson gson = new Gson();
                                Colocadora aux = gson
                                        .fromJson(objData.toString(), Colocadora.class);
                                this.colocadoras.add(aux);
                                colocadoraController.nueva(aux);
                            }
                            Log.d("Colocadoras", "Registros insertados en colocadoras: " + this.colocadoras.size());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    },

                    error -> ErrorChecker.checker(error, requireActivity())
            );
            r.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            ));
            requestQueue.add(r);
        } else {
            // When rows exist, obtener runs twice: once for the size check and once here.
            this.colocadoras = colocadoraController.obtener();
        }
    }

    /**
     * Same pattern as getColocadoras with func "rutasActivas"; with rows already stored nothing is
     * read back, so the rutas field stays the empty list from onViewCreated.
     */
    private void getRutas() {
        if (rutaController.obtener().size() == 0) {
            vs = VolleyS.getInstance(getContext());
            requestQueue = vs.getRequestQueue();
            JSONObject data = new JSONObject();

            try {
                data.put("func", "rutasActivas");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JsonObjectRequest r = new JsonObjectRequest(
                    Request.Method.POST,
                    API.urlRutas,
                    data,

                    response -> {
                        try {
                            JSONArray data2 = (JSONArray) response.get("data");

                            for (int i = 0; i < data2.length(); ++i) {
                                JSONObject objData = data2.getJSONObject(i);
                                Gson gson = new Gson();
                                Ruta aux = gson
                                        .fromJson(objData.toString(), Ruta.class);
                                this.rutas.add(aux);
                                rutaController.nueva(aux);
                            }
                            Log.d("Rutas", "Registros insertados en rutas: " + this.rutas.size());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    },

                    error -> ErrorChecker.checker(error, requireActivity()));
            r.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            ));
            requestQueue.add(r);
        }
    }

    /**
     * Same pattern with func "index" against the towns endpoint; stored rows are read into the
     * poblaciones field when the table is not empty.
     */
    private void getPoblaciones() {
        if (poblacionController.obtener().size() == 0) {
            vs = VolleyS.getInstance(getContext());
            requestQueue = vs.getRequestQueue();
            JSONObject data = new JSONObject();

            try {
                data.put("func", "index");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JsonObjectRequest r = new JsonObjectRequest(
                    Request.Method.POST,
                    API.urlPoblaciones,
                    data,

                    response -> {
                        try {
                            JSONArray data2 = (JSONArray) response.get("data");

                            for (int i = 0; i < data2.length(); ++i) {
                                JSONObject objData = data2.getJSONObject(i);
                                Gson gson = new Gson();
                                Poblacion aux = gson
                                        .fromJson(objData.toString(), Poblacion.class);
                                this.poblaciones.add(aux);
                                poblacionController.nueva(aux);
                            }
                            Log.d("Poblaciones", "Registros insertados en poblaciones: " + this.poblaciones.size());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    },

                    error -> ErrorChecker.checker(error, requireActivity()));
            r.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            ));
            requestQueue.add(r);
        } else {
            this.poblaciones = poblacionController.obtener();
        }
    }
}
