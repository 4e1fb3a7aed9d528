package citywidget

/** The cities of the weather city picker come from the widget repository. */
typealias CityWidgetRepository = com.pelmero.hlinsurance.data.widget.WidgetRepository
