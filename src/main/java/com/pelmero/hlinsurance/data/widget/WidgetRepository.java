package com.pelmero.hlinsurance.data.widget;

import com.pelmero.hlinsurance.domain.widget.WidgetCityResponse;

import ki.AsyncResult;

/**
 * Source of the city shown by the widget.
 */
public interface WidgetRepository {
   AsyncResult<WidgetCityResponse> fetchCity();
}
