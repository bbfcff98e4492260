/*
 * A full-screen dialog where the user taps the map to place a single red pin and confirms that
 * point to a MapDialogListener. onCreateView builds the view binding and captures the context and
 * activity. onViewCreated then prepares the location clients and a high-accuracy 5-second request,
 * asks for fine-location permission, and wires the map and buttons. Each onResume checks the
 * device location settings. On success it starts location updates and redraws the focus marker at
 * lastLocation; on failure it may start a settings resolution or show a toast. onPause removes the
 * updates, and task listener entries are tied to the activity's lifecycle fragment through
 * registerOnStop.
 */
package ir.ralteria.tamukandroidclient.ui.super_app.common_pages.map_dialog;

import views.ViewFinder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.bravitia.R;

import app.util.UpdatesRemovedListener;

import com.google.android.gms.location.LocationRequest;
import com.karumi.dexter.Dexter;

import cd.LocationCallbackImpl;
import cd.PermissionListener;

import e6.FusedLocationClient;
import e6.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import e6.RequestHost;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import h5.SettingsClient;

import i5.ApiCall;
import i5.LifecycleFragment;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaSecondaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaWhiteBorderedButton;

import com.google.android.gms.common.internal.Preconditions;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;
import java.util.WeakHashMap;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;
import l6.Task;
import l6.TaskCompletionListener;
import l6.TaskFailureListener;
import l6.TaskOnStopCallback;

import m2.RequestWrapper;

import app.cache2.MarkerFactory;

import geo.GeoPoint;

import org.neshan.mapsdk.MapView;
import org.neshan.mapsdk.model.Marker;

import ui.binding.DialogMapBinding;

import java.util.concurrent.Executor;

import x9.MapDialogListener;

public class MapDialog extends DialogFragment {
    /**
     * context and activity stay null until onCreateView assigns them; onViewCreated, the marker
     * methods and registerOnStop rely on them afterwards.
     */
    public Context context;
    public FragmentActivity activity;

    /**
     * A null value opens the dialog with no pin and leaves the camera where it is.
     */
    public GeoPoint initialLocation;
    /**
     * The listener receives the confirmed point; when it is null, onCreate dismisses the dialog.
     */
    public MapDialogListener listener;
    public DialogMapBinding binding;
    public FusedLocationClient fusedLocationClient;
    public LocationRequest locationRequest;
    public LocationCallbackImpl locationCallback;
    public RequestHost settingsClient;
    /**
     * Controls whether a status-6 failure launches the resolution dialog; onViewCreated resets it
     * to false.
     */
    public Boolean canResolveSettings;
    public LocationSettingsRequest settingsRequest;
    /**
     * pinMarker is the user's chosen point, and focusMarker marks the device position taken from
     * lastLocation; each new marker replaces the previous one on the map.
     */
    public Marker pinMarker,focusMarker;
    /**
     * Source for the focus marker; while it is null, refreshFocusMarker does nothing.
     */
    public Location lastLocation;

    public MapDialog(GeoPoint initialLocation, MapDialogListener listener) {
        this.initialLocation=initialLocation;
        this.listener=listener;
    }

    /**
     * The framework recreates the dialog through this constructor (after a rotation, say). It then
     * has no listener to report to, so it closes at once.
     */
    public MapDialog() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dismiss() does not stop this method, so the style below is still applied.
        if (listener == null) {
            dismiss();
        }
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_NoActionBar_Fullscreen);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.dialog_map, container, false);
        // id always holds the view currently being looked up, so when the chain falls through it
        // names the first missing view; for example, a missing btn_confirm leaves id at
        // R.id.btn_confirm.
        int id = R.id.btn_cancel;
        BravitiaWhiteBorderedButton btnCancel = (BravitiaWhiteBorderedButton) ViewFinder.findChildViewById(view, R.id.btn_cancel);
        if (btnCancel != null) {
            id = R.id.btn_close;
            ConstraintLayout btnClose = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.btn_close);
            if (btnClose != null) {
                id = R.id.btn_confirm;
                BravitiaSecondaryDarkButton btnConfirm = (BravitiaSecondaryDarkButton) ViewFinder.findChildViewById(view, R.id.btn_confirm);
                if (btnConfirm != null) {
                    id = R.id.btn_focus;
                    ConstraintLayout btnFocus = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.btn_focus);
                    if (btnFocus != null) {
                        id = R.id.btn_remove_location;
                        ConstraintLayout btnRemoveLocation = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.btn_remove_location);
                        if (btnRemoveLocation != null) {
                            id = R.id.buttons_lay;
                            LinearLayout buttonsLay = (LinearLayout) ViewFinder.findChildViewById(view, R.id.buttons_lay);
                            if (buttonsLay != null) {
                                id = R.id.map;
                                MapView map = (MapView) ViewFinder.findChildViewById(view, R.id.map);
                                if (map != null) {
                                    // The binding is built only after the button and map lookups
                                    // have all returned a view.
                                    binding = new DialogMapBinding((ConstraintLayout) view, btnCancel, btnClose, btnConfirm, btnFocus, btnRemoveLocation, map);
                                    Dialog mDialog = getDialog();
                                    // The window animation needs the dialog's window, so a
                                    // fragment shown without a dialog fails here.
                                    Objects.requireNonNull(mDialog);
                                    mDialog.getWindow().getAttributes().windowAnimations = R.style.MyMapDialogAnimation;

                                    // These are captured here so that onViewCreated, which runs
                                    // after this method, can build the location clients and run
                                    // the permission check.
                                    context = requireContext();
                                    activity = requireActivity();

                                    return binding.getRoot();
                                }
                            }
                        }
                    }
                }
            }
        }

        // This point is reached only when a lookup returned null, and the message reports that
        // view's resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The clients and callback are created again on each view creation; the callback is given
        // this dialog.
        fusedLocationClient = new FusedLocationClient(context);
        settingsClient = new RequestHost(context);
        locationCallback = new LocationCallbackImpl(this);
        canResolveSettings = false;

        // The same 5000 ms value is used for both the normal and the fastest interval, so updates
        // are asked for at a fixed 5-second pace.
        locationRequest = new LocationRequest();
        // Sets the desired interval for active location updates. This interval is
        // inexact. You may not receive updates at all if no location sources are available, or
        // you may receive them slower than requested. You may also receive updates faster than
        // requested if other applications are requesting location at a faster interval.
        long UPDATE_INTERVAL = 5000;
        locationRequest.setInterval(UPDATE_INTERVAL);

        // Sets the fastest rate for active location updates. This interval is exact, and your
        // application will never receive updates faster than this value.
        locationRequest.setFastestInterval(UPDATE_INTERVAL);

        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        ArrayList<LocationRequest> locationRequests = new ArrayList<>();
        if (locationRequest != null) {
            locationRequests.add(locationRequest);
        }
        // settingsRequest wraps just this one request and is reused by every checkLocationSettings
        // call.
        settingsRequest = new LocationSettingsRequest(locationRequests,false,false, null);

        // The outcome of the permission check is delivered to PermissionListener, which is handed
        // this dialog.
        Dexter.withActivity(activity)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener(this))
                .check();

        // When initialLocation is null, this places no pin.
        showPinMarker(initialLocation);

        // The camera is moved and zoomed to level 15 only when there is an initial point.
        if (initialLocation != null) {
            ((MapView) binding.map).moveCamera(initialLocation, 0);
            ((MapView) binding.map).setZoom(15, 0.25f);
        }

        ((MapView) binding.map).setOnMapClickListener(geoPoint -> showPinMarker(geoPoint));

        ((ConstraintLayout) binding.btnClose).setOnClickListener(v -> dismiss());

        // Redraws the focus marker from the stored lastLocation without asking for a new fix.
        binding.btnFocus.setOnClickListener(v -> refreshFocusMarker(this));

        ((BravitiaSecondaryDarkButton) binding.btnConfirm).setOnClickListener(v -> listener.confirmClickedListener(pinMarker != null ? pinMarker.getLatLng() : null));

        // Passing null removes the pin without adding a new one.
        binding.btnRemoveLocation.setOnClickListener(v -> showPinMarker(null));

        ((BravitiaWhiteBorderedButton) binding.btnCancel).setOnClickListener(v -> dismiss());
    }

    /**
     * Removes any existing pin before adding the new one, so the map holds at most one pin; a null
     * point only clears it.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void showPinMarker(GeoPoint geoPoint) {
        if (pinMarker != null) {
            ((MapView) binding.map).removeMarker(pinMarker);
            pinMarker = null;
        }
        if (geoPoint != null) {
            pinMarker = MarkerFactory.create(geoPoint, context.getResources().getDrawable(R.drawable.ic_pin_red));
            ((MapView) binding.map).addMarker(pinMarker);
        }
    }
    //------------ focus location -------------
    public static void refreshFocusMarker(MapDialog mapDialog) {
        // With no known location, any existing focus marker is left as it is.
        if (mapDialog.lastLocation!=null){
            GeoPoint gp = new GeoPoint(mapDialog.lastLocation.getLatitude(), mapDialog.lastLocation.getLongitude());
            if (mapDialog.focusMarker!=null){
                ((MapView) mapDialog.binding.map).removeMarker(mapDialog.focusMarker);
            }
            mapDialog.focusMarker = MarkerFactory.create(gp,mapDialog.context.getResources().getDrawable(R.drawable.ic_marker));
            ((MapView) mapDialog.binding.map).addMarker(mapDialog.focusMarker);
        }
    }
    //------------ need to check settings every time app reaches its foreground -------------
    @Override
    public final void onResume() {
        // The check runs on every resume, so returning from a settings screen checks the settings
        // again and can restart updates.
        super.onResume();
        checkLocationSettings();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The completion entry is queued on the removal task and registered against the activity's
        // lifecycle, and then notifyListeners dispatches it.
        Task removeTask = fusedLocationClient.removeLocationUpdates(locationCallback);
        UpdatesRemovedListener completeListener = new UpdatesRemovedListener();
        TaskCompletionListener completionEntry = new TaskCompletionListener<>(TaskExecutors.MAIN_THREAD, completeListener);
        removeTask.listenerQueue.add(completionEntry);
        registerOnStop(activity, completionEntry);
        removeTask.notifyListeners();
    }

    /**
     * Runs the settings request as a task. The success path starts updates, and the failure path
     * branches on the API status code.
     */
    public final void checkLocationSettings() {
        SettingsClient client = settingsClient;
        ApiCall.RequestBuilder builder = new ApiCall.RequestBuilder<>();
        builder.runner = new RequestWrapper(settingsRequest);
        builder.methodKey = 2426;
        Task<LocationSettingsResponse> task = client.runTask(0, builder.build());

        Executor mainThread = TaskExecutors.MAIN_THREAD;
        // The success listener is added through the task API, while the failure listener below is
        // queued by hand and tied to the activity lifecycle.
        task.addOnSuccessListener(mainThread,
                new OnSuccessListener() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public final void onSuccess(Object result) {
                        LocationSettingsResponse response = (LocationSettingsResponse) result;
                        // All location settings are satisfied. The client can initialize
                        // location requests here.
                        Log.i("MapDialog", "All location settings are satisfied.");

                        // The listener runs on the main-thread executor, so myLooper() gives the
                        // main looper and callbacks arrive on the UI thread.
                        fusedLocationClient.requestLocationUpdates(locationRequest,locationCallback, Looper.myLooper());

                        // Shows the most recent stored location straight away, before the first
                        // new update arrives.
                        refreshFocusMarker(MapDialog.this);
                    }
                });

        OnFailureListener failureListener = new OnFailureListener() {
            @Override
            public final void onFailure(Exception e) {
                // The failure is cast to ApiException to read its status code, which selects the
                // branch below.
                int statusCode = ((ApiException) e).getStatusCode();
                switch (statusCode) {
                    case 6: // resolution required
                        Log.i("MapDialog", "Location settings are not satisfied. Attempting to upgrade " +
                                "location settings ");
                        // When this flag is false, a resolvable failure is only logged.
                        if (canResolveSettings) {
                            try {
                                // Show the dialog that lets the user fix the location settings.
                                ResolvableApiException rae = (ResolvableApiException) e;
                                PendingIntent resolution = rae.getResolution();
                                if (resolution != null) {
                                    Preconditions.checkNotNull(resolution);
                                    // The result is sent to the host activity with request code
                                    // 123, not to this fragment.
                                    activity.startIntentSenderForResult(resolution.getIntentSender(), 123, null, 0, 0, 0);
                                }
                            } catch (IntentSender.SendIntentException sie) {
                                Log.i("MapDialog", "PendingIntent unable to execute request.");
                            }
                        }
                        break;
                    case 8502: // settings change unavailable
                        String errorMessage = "Location settings are inadequate, and cannot be " +
                                "fixed here. Fix in Settings.";
                        Log.e("MapDialog", errorMessage);
                        // The toast gives the user the same text that is logged.
                        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
                }
                // Runs after the switch for every failure status, so an existing lastLocation is
                // still drawn.
                refreshFocusMarker(MapDialog.this);
            }
        };
        // Failure callbacks are dispatched on the main thread.
        TaskFailureListener failureEntry = new TaskFailureListener<>(mainThread, failureListener);
        task.listenerQueue.add(failureEntry);
        registerOnStop(activity, failureEntry);
        task.notifyListeners();
    }

    // Ties a task listener entry to the activity's lifecycle fragment so it is released when the activity stops.
    private static void registerOnStop(FragmentActivity activity, Object listenerEntry) {
        // A lifecycle fragment cannot be looked up or added without an activity.
        if (activity == null) {
            throw new NullPointerException("Activity must not be null");
        }
        // The cache maps each activity to a weak reference to its lifecycle fragment; a missing
        // entry or a cleared reference both lead to the lookup below.
        WeakHashMap fragments = LifecycleFragment.fragmentsByActivity;
        Reference reference = (WeakReference) fragments.get(activity);
        LifecycleFragment fragment;
        if (reference == null || (fragment = (LifecycleFragment) reference.get()) == null) {
            try {
                // If another fragment already uses this tag, the cast fails and is reported as an
                // IllegalStateException.
                fragment = (LifecycleFragment) activity.getSupportFragmentManager().findFragmentByTag("SupportLifecycleFragmentImpl");
            } catch (ClassCastException e) {
                throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl",
                        e);
            }
            // A fragment that is being removed is replaced. commitAllowingStateLoss lets the add
            // succeed even after the activity has saved its state, as it may have when called from
            // onPause.
            if (fragment == null || fragment.isRemoving()) {
                fragment = new LifecycleFragment();
                activity.getSupportFragmentManager().beginTransaction()
                        .add(fragment, "SupportLifecycleFragmentImpl")
                        .commitAllowingStateLoss();
            }
            // Caches the result so later calls for the same activity skip the fragment-manager
            // lookup.
            fragments.put(activity, new WeakReference<>(fragment));
        }
        // An existing callback on the fragment is reused; otherwise a new one is built for it.
        TaskOnStopCallback callback = (TaskOnStopCallback) fragment.getCallbackOrNull(TaskOnStopCallback.class, "TaskOnStopCallback");
        if (callback == null) {
            callback = new TaskOnStopCallback(fragment);
        }
        // The list is shared, so additions are synchronized on it. Entries are held weakly, so
        // registering does not keep a listener entry alive.
        synchronized (callback.listeners) {
            callback.listeners.add(new WeakReference(listenerEntry));
        }
    }
}
