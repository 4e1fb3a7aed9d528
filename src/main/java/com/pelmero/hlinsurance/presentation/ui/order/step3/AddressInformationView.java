/*
 * Collects an address into an immutable AddressData held in a ValueBox. Each field edit or picker
 * change builds a copy through a with-method, and update replaces the box and calls the listener.
 * bindAddress goes the other way, pushing a box into the widgets without notifying. Region and
 * district codes resolve to picker indexes only through localRegions, so setLocalRegions must be
 * called before stored codes can show, and it rebinds the current address. AddressData.validate
 * backs both isValid and AddressValidated, while toOrderAddress and toString flatten the fields
 * into text.
 */
package com.pelmero.hlinsurance.presentation.ui.order.step3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.district.District;
import com.pelmero.hlinsurance.domain.info.LocalRegion;
import com.pelmero.hlinsurance.domain.order.OrderAddress;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import app.event.ValueBox;
import app.ui.binding.OrderStep3AddressInformationBinding;
import app.validation3.ValidatedField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Hong Kong address form of the order steps: flat, floor, block, building, estate or street, then
 * region (area) and district pickers. Every edit is reported as a new AddressData through the
 * address-changed listener.
 */
public final class AddressInformationView extends BindingLinearLayout<OrderStep3AddressInformationBinding> {
    /**
     * Always replaced with a new box and never changed in place, so a box handed to the listener
     * keeps the values it had.
     */
    private ValueBox<AddressData> address = new ValueBox<>(new AddressData());
    /**
     * Empty until setLocalRegions is called. Area picker indexes and region lookups both refer to
     * this list.
     */
    private List<LocalRegion> localRegions = Collections.emptyList();
    private Function1<? super ValueBox<AddressData>, Unit> addressChangedListener;

    public AddressInformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        OrderStep3AddressInformationBinding binding = getBinding();
        binding.addressViewFlatField.setHint(R.string.order_step3_address_flat);
        binding.addressViewFloorField.setHint(R.string.order_step3_address_floor);
        binding.addressViewBlockField.setHint(R.string.order_step3_address_block);
        binding.buildingField.setHint(R.string.order_step3_address_building);
        binding.estateStreetField.setHint(R.string.order_step3_address_estate_street);
        binding.areaPicker.setHint(R.string.order_step3_address_area);
        binding.areaPicker.setPickerTitle(R.string.order_step3_address_area);
        binding.districtPicker.setHint(R.string.order_step3_address_district);
        binding.districtPicker.setPickerTitle(R.string.order_step3_address_district);
        binding.addressViewError.setVisibility(View.GONE);
        // Each text change builds a new AddressData with that one field replaced and reports it at
        // once.
        binding.addressViewFlatField.setOnTextChangedListener(text -> update(current().withFlat(text)));
        binding.addressViewFloorField.setOnTextChangedListener(text -> update(current().withFloor(text)));
        binding.addressViewBlockField.setOnTextChangedListener(text -> update(current().withBlock(text)));
        binding.buildingField.setOnTextChangedListener(text -> update(current().withBuilding(text)));
        binding.estateStreetField.setOnTextChangedListener(text -> update(current().withEstateStreet(text)));
        // For example, picking index 1 of [R0, R1] stores R1's code as the area, clears the
        // district and offers R1's district names. A cleared pick sets the area to null.
        binding.areaPicker.setOnSelectedChangedListener(index -> {
            LocalRegion region = index == null || index.getValue() == null ? null : localRegions.get(index.getValue());
            setDistrictOptions(region);
            update(current().withArea(region == null ? null : new ValueBox<>(region.getCode()), null));
            return Unit.INSTANCE;
        });
        binding.districtPicker.setOnSelectedChangedListener(index -> {
            // The district index is read against the region found from the current area code. If
            // no region matches, the district is stored as null.
            LocalRegion region = findRegion(current().getArea());
            District district = index == null || index.getValue() == null || region == null
                    ? null : region.getDistricts().get(index.getValue());
            update(current().withDistrict(district == null ? null : new ValueBox<>(district.getCode())));
            return Unit.INSTANCE;
        });
    }

    @Override
    public OrderStep3AddressInformationBinding createBinding(LayoutInflater layoutInflater) {
        // Passing this with true attaches the inflated layout directly inside this LinearLayout.
        return OrderStep3AddressInformationBinding.inflate(layoutInflater, this, true);
    }

    private AddressData current() {
        return address.getValue();
    }

    /**
     * Returns Unit so the picker lambdas can return its result. The box is replaced before the
     * listener runs, so getAddress inside the listener already sees the change.
     */
    private Unit update(AddressData data) {
        address = new ValueBox<>(data);
        Function1<? super ValueBox<AddressData>, Unit> listener = addressChangedListener;
        if (listener != null) {
            listener.invoke(address);
        }
        return Unit.INSTANCE;
    }

    /**
     * Matches by region code and returns null for a null box or an unknown code.
     */
    private LocalRegion findRegion(ValueBox<String> code) {
        if (code == null) {
            return null;
        }
        for (LocalRegion region : localRegions) {
            if (region.getCode().equals(code.getValue())) {
                return region;
            }
        }
        return null;
    }

    /**
     * A null region clears the district picker's options.
     */
    private void setDistrictOptions(LocalRegion region) {
        List<String> names = new ArrayList<>();
        if (region != null) {
            for (District district : region.getDistricts()) {
                names.add(district.getName());
            }
        }
        getBinding().districtPicker.setOptions(names);
    }

    public final void setTitle(int title) {
        getBinding().addressInfoFormTitle.setText(title);
    }

    public final void setOnAddressChangedListener(Function1<? super ValueBox<AddressData>, Unit> listener) {
        addressChangedListener = listener;
    }

    /** The regions and their districts offered by the pickers (OrderOptions.localRegions). */
    public final void setLocalRegions(List<LocalRegion> regions) {
        // Stores the regions, refreshes the area names, then rebinds the current address so stored
        // codes resolve to indexes in the new list.
        localRegions = regions;
        List<String> names = new ArrayList<>();
        for (LocalRegion region : regions) {
            names.add(region.getName());
        }
        getBinding().areaPicker.setOptions(names);
        bindAddress(address);
    }

    public final AddressData getAddress() {
        return current();
    }

    /** True when the entered address passes the same check as AddressValidated. */
    public final boolean isValid() {
        // Runs the same check on the current box without showing any error.
        return AddressData.validate(address) == ValidationError.Valid;
    }

    /** Shows the given address without calling the listener. */
    public final void bindAddress(ValueBox<AddressData> value) {
        // A null box resets the form to an empty AddressData.
        address = value == null ? new ValueBox<>(new AddressData()) : value;
        AddressData data = current();
        OrderStep3AddressInformationBinding binding = getBinding();
        binding.addressViewFlatField.setText(data.getFlat());
        binding.addressViewFloorField.setText(data.getFloor());
        binding.addressViewBlockField.setText(data.getBlock());
        binding.buildingField.setText(data.getBuilding());
        binding.estateStreetField.setText(data.getEstateStreet());
        LocalRegion region = findRegion(data.getArea());
        // The area picker index is the region's position in localRegions. An unknown code leaves
        // the picker empty.
        binding.areaPicker.setValue(region == null ? null : new ValueBox<>(localRegions.indexOf(region)));
        setDistrictOptions(region);
        Integer districtIndex = null;
        if (region != null && data.getDistrict() != null) {
            List<District> districts = region.getDistricts();
            // The last district whose code matches wins. For example, a code at position 2 of the
            // region's districts sets the picker to 2.
            for (int i = 0; i < districts.size(); i++) {
                if (districts.get(i).getCode().equals(data.getDistrict().getValue())) {
                    districtIndex = i;
                }
            }
        }
        binding.districtPicker.setValue(districtIndex == null ? null : new ValueBox<>(districtIndex));
    }

    /** Called with the error view whenever this form shows an error, e.g. to scroll it into view. */
    private kotlin.jvm.functions.Function1<? super View, kotlin.Unit> errorViewListener;

    public final void setViewListener(kotlin.jvm.functions.Function1<? super View, kotlin.Unit> listener) {
        this.errorViewListener = listener;
    }

    public final void setValidationError(ValidationError error) {
        OrderStep3AddressInformationBinding binding = getBinding();
        // Both null and Valid hide the error.
        if (error == null || error == ValidationError.Valid) {
            binding.addressViewError.setVisibility(View.GONE);
        } else {
            // Every non-valid result shows the same cannot-be-blank message.
            binding.addressViewError.setText(R.string.error_message_cannot_blank);
            binding.addressViewError.setVisibility(View.VISIBLE);
            if (errorViewListener != null) {
                errorViewListener.invoke(binding.addressViewError);
            }
        }
    }

    /**
     * Does the same as setValidationError.
     */
    public final void showValidationError(ValidationError error) {
        setValidationError(error);
    }

    /** Result of checking an address: the building or street, the region and the district are required. */
    public enum ValidationError {
        Valid,
        Incomplete
    }

    /** An address with its last check result; the check is AddressData.validate. */
    public static final class AddressValidated extends ValidatedField<ValueBox<AddressData>, ValidationError> {
        public AddressValidated(ValueBox<AddressData> value, ValidationError result) {
            // Passes validate as the check, so the stored result can be worked out again from the
            // value.
            super(value, result, AddressData::validate);
        }
    }

    /**
     * One entered address. Texts default to "", the region (area) and district codes to null.
     */
    public static final class AddressData {
        private final ValueBox<String> flat;
        private final ValueBox<String> floor;
        private final ValueBox<String> block;
        private final ValueBox<String> building;
        private final ValueBox<String> estateStreet;
        private final ValueBox<String> district;
        private final ValueBox<String> area;

        public AddressData(ValueBox<String> flat, ValueBox<String> floor, ValueBox<String> block, ValueBox<String> building,
                           ValueBox<String> estateStreet, ValueBox<String> district, ValueBox<String> area) {
            this.flat = flat;
            this.floor = floor;
            this.block = block;
            this.building = building;
            this.estateStreet = estateStreet;
            this.district = district;
            this.area = area;
        }

        /** Each set bit of mask (1 = flat … 64 = area) takes the default for that argument. */
        public AddressData(ValueBox<String> flat, ValueBox<String> floor, ValueBox<String> block, ValueBox<String> building,
                           ValueBox<String> estateStreet, ValueBox<String> district, ValueBox<String> area, int mask,
                           DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? new ValueBox<>("") : flat,
                    (mask & 2) != 0 ? new ValueBox<>("") : floor,
                    (mask & 4) != 0 ? new ValueBox<>("") : block,
                    (mask & 8) != 0 ? new ValueBox<>("") : building,
                    (mask & 16) != 0 ? new ValueBox<>("") : estateStreet,
                    (mask & 32) != 0 ? null : district,
                    (mask & 64) != 0 ? null : area);
        }

        public AddressData() {
            this(null, null, null, null, null, null, null, 127, null);
        }

        public ValueBox<String> getFlat() { return flat; }
        public ValueBox<String> getFloor() { return floor; }
        public ValueBox<String> getBlock() { return block; }
        public ValueBox<String> getBuilding() { return building; }
        public ValueBox<String> getEstateStreet() { return estateStreet; }
        public ValueBox<String> getDistrict() { return district; }
        public ValueBox<String> getArea() { return area; }

        /**
         * Each with-method copies all seven boxes and swaps exactly one, leaving this instance
         * unchanged.
         */
        AddressData withFlat(ValueBox<String> v) { return new AddressData(v, floor, block, building, estateStreet, district, area); }
        AddressData withFloor(ValueBox<String> v) { return new AddressData(flat, v, block, building, estateStreet, district, area); }
        AddressData withBlock(ValueBox<String> v) { return new AddressData(flat, floor, v, building, estateStreet, district, area); }
        AddressData withBuilding(ValueBox<String> v) { return new AddressData(flat, floor, block, v, estateStreet, district, area); }
        AddressData withEstateStreet(ValueBox<String> v) { return new AddressData(flat, floor, block, building, v, district, area); }
        AddressData withDistrict(ValueBox<String> v) { return new AddressData(flat, floor, block, building, estateStreet, v, area); }
        /** A new region clears the district, which belongs to the old one. */
        AddressData withArea(ValueBox<String> v, ValueBox<String> newDistrict) { return new AddressData(flat, floor, block, building, estateStreet, newDistrict, v); }

        /**
         * Treats a null box, a null value or whitespace-only text as blank.
         */
        private static boolean isBlank(ValueBox<String> v) {
            return v == null || v.getValue() == null || v.getValue().trim().isEmpty();
        }

        /**
         * Requires a building or an estate/street, plus an area and a district. For example,
         * building "", estate/street "X St", area "A1" and district "D1" give Valid, and a blank
         * area gives Incomplete.
         */
        public static ValidationError validate(ValueBox<AddressData> value) {
            AddressData data = value == null ? null : value.getValue();
            if (data == null || (isBlank(data.building) && isBlank(data.estateStreet)) || isBlank(data.area) || isBlank(data.district)) {
                return ValidationError.Incomplete;
            }
            return ValidationError.Valid;
        }

        /** The request form of the address; flat, floor and block travel together. */
        public OrderAddress toOrderAddress() {
            // For example, flat "A", floor "3" and a blank block become the single line "A, 3".
            // The other four boxes pass through unchanged.
            return new OrderAddress(new ValueBox<>(joined(flat, floor, block)), building, estateStreet, district, area);
        }

        /**
         * Skips blank parts, trims the rest and joins them with ", ", so all-blank input gives "".
         */
        private static String joined(ValueBox<String>... parts) {
            StringBuilder sb = new StringBuilder();
            for (ValueBox<String> part : parts) {
                if (!isBlank(part)) {
                    if (sb.length() > 0) {
                        sb.append(", ");
                    }
                    sb.append(part.getValue().trim());
                }
            }
            return sb.toString();
        }

        /** The address as one line of text, as the summary shows it. */
        @Override
        public String toString() {
            // The district and area here are codes, not display names.
            return joined(flat, floor, block, building, estateStreet, district, area);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AddressData)) {
                return false;
            }
            AddressData o = (AddressData) other;
            // Compares all seven boxes with Objects.equals, so the result depends on ValueBox's
            // own equals.
            return java.util.Objects.equals(flat, o.flat) && java.util.Objects.equals(floor, o.floor)
                    && java.util.Objects.equals(block, o.block) && java.util.Objects.equals(building, o.building)
                    && java.util.Objects.equals(estateStreet, o.estateStreet) && java.util.Objects.equals(district, o.district)
                    && java.util.Objects.equals(area, o.area);
        }

        @Override
        public int hashCode() {
            // Hashes the same seven fields that equals compares, which keeps the two consistent.
            return java.util.Objects.hash(flat, floor, block, building, estateStreet, district, area);
        }
    }
}
