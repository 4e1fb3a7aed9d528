/*
 * Binds a ConstraintLayout that holds arrival and departure buttons, a ClearFocusEditText for a
 * flight number, a date TextView, a FlightInfoItem and three Guideline objects. bind finds all
 * eight by ID in a fixed order and builds the binding only if every one is present, so callers can
 * use each field without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.tools.flighttracker.FlightInfoItem;
import com.pelmero.hlinsurance.presentation.ui.widget.ClearFocusEditText;

public final class ViewFlightCheckingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnArrival;

    @NonNull
    public final Button btnDepart;

    @NonNull
    public final ClearFocusEditText etFlightNumber;

    /**
     * The guidelines are looked up and kept like the other views, so bind fails if any of the
     * three is removed from the layout, even though a Guideline is an invisible positioning
     * helper.
     */
    @NonNull
    public final Guideline guidelineCenter;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final FlightInfoItem itemFlightInfo;

    @NonNull
    public final TextView pickerFlightDate;

    private ViewFlightCheckingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnArrival,
	    @NonNull Button btnDepart, @NonNull ClearFocusEditText etFlightNumber,
	    @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
	    @NonNull FlightInfoItem itemFlightInfo, @NonNull TextView pickerFlightDate) {
	this.rootView = rootView;
	this.btnArrival = btnArrival;
	this.btnDepart = btnDepart;
	this.etFlightNumber = etFlightNumber;
	this.guidelineCenter = guidelineCenter;
	this.guidelineEnd = guidelineEnd;
	this.guidelineStart = guidelineStart;
	this.itemFlightInfo = itemFlightInfo;
	this.pickerFlightDate = pickerFlightDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
	return rootView;
    }

    @NonNull
    public static ViewFlightCheckingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
	    boolean attachToParent) {
	// Passing false keeps the inflated ConstraintLayout as the value handed to bind; when
	// attachToParent is true it is added with addView, which needs a non-null parent.
	View root = inflater.inflate(R.layout.view_flight_checking, parent, false);
	if (attachToParent) {
	    parent.addView(root);
	}
	return bind(root);
    }

    @NonNull
    public static ViewFlightCheckingBinding bind(@NonNull View rootView) {
	int id;
	// Falling off the end of this block means the lookup just attempted returned null. Example:
	// with btn_arrival and btn_depart present but et_flight_number absent, id is
	// R.id.et_flight_number when control leaves, and the five later lookups do not run.
	missingId: {
	    id = R.id.btn_arrival;
	    Button btnArrival = ViewBindings.findChildViewById(rootView, R.id.btn_arrival);
	    if (btnArrival != null) {
		id = R.id.btn_depart;
		Button btnDepart = ViewBindings.findChildViewById(rootView, R.id.btn_depart);
		if (btnDepart != null) {
		    id = R.id.et_flight_number;
		    ClearFocusEditText etFlightNumber = ViewBindings.findChildViewById(rootView,
			    R.id.et_flight_number);
		    if (etFlightNumber != null) {
			id = R.id.guideline_center;
			Guideline guidelineCenter = ViewBindings.findChildViewById(rootView,
				R.id.guideline_center);
			if (guidelineCenter != null) {
			    id = R.id.guideline_end;
			    Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, R.id.guideline_end);
			    if (guidelineEnd != null) {
				id = R.id.guideline_start;
				Guideline guidelineStart = ViewBindings.findChildViewById(rootView,
					R.id.guideline_start);
				if (guidelineStart != null) {
				    id = R.id.item_flight_info;
				    FlightInfoItem itemFlightInfo = ViewBindings.findChildViewById(rootView,
					    R.id.item_flight_info);
				    if (itemFlightInfo != null) {
					id = R.id.picker_flight_date;
					TextView pickerFlightDate = ViewBindings.findChildViewById(rootView,
						R.id.picker_flight_date);
					if (pickerFlightDate != null) {
					    // The cast ties this binding to a ConstraintLayout root; any other root
					    // type throws ClassCastException here.
					    return new ViewFlightCheckingBinding((ConstraintLayout) rootView, btnArrival,
						    btnDepart, etFlightNumber, guidelineCenter, guidelineEnd,
						    guidelineStart, itemFlightInfo, pickerFlightDate);
					}
				    }
				}
			    }
			}
		    }
		}
	    }
	}
	// The NullPointerException message gives the missing ID as a full resource name rather than
	// the raw integer.
	String missingId = rootView.getResources().getResourceName(id);
	throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
