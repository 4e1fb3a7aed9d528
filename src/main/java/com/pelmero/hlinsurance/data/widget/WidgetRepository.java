/*
 * Declares a single fetch of the widget city as an Observable.
 */
package com.pelmero.hlinsurance.data.widget;

import com.pelmero.hlinsurance.domain.widget.WidgetCityResponse;

import io.reactivex.rxjava3.core.Observable;

public interface WidgetRepository {
   Observable<WidgetCityResponse> fetchCity();
}
