/*
 * Shows a Google map in a child SupportMapFragment, adds a titled pin for each supplied marker and
 * moves the camera to the last marker at that marker's zoom. Markers are read only once, inside
 * the asynchronous map callback, so setMarkers and the listener must be set before the map
 * finishes loading. Whenever the camera moves, any marker whose coordinates equal the new camera
 * target is passed to the listener.
 */
package com.pelmero.hlinsurance.presentation.ui.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.hlinsurance.R
import app.ui.binding.GoogleMapBinding

class MarkerMapFragment : Fragment() {

	private var markerClickListener: ((MapMarker) -> Unit)? = null
	/**
	 * The caller's list is stored by reference, so changes made to it before the map loads are
	 * still drawn.
	 */
	private var markers: ArrayList<MapMarker> = ArrayList()

	private fun populateMap(googleMap: com.google.android.gms.maps.GoogleMap) {
		val googleMarkers = markers.map {
			com.google.android.gms.maps.model.MarkerOptions()
				.position(LatLng(it.lat, it.lon))
				.title(it.name)
		}

		googleMarkers.forEach { googleMap.addMarker(it) }
		// The listener is attached before the initial camera move, so that move also goes through
		// handleCameraIdle.
		googleMap.setOnCameraChangeListener { handleCameraIdle(it) }
		// An empty list leaves the camera at the map's default position.
		if (markers.isNotEmpty()) {
			googleMap.moveCamera(
				com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
					LatLng(
						markers.last().lat,
						markers.last().lon
					), markers.last().zoom
				)
			)
		}
	}

	private fun handleCameraIdle(position: com.google.android.gms.maps.model.CameraPosition) {
		// With no listener set, the marker search is skipped.
		if (markerClickListener == null) {
			return
		}
		// Nothing is invoked when no marker sits exactly at the camera target;
		// matching uses exact Double equality.
		markers.firstOrNull { it.lat == position.target.latitude && it.lon == position.target.longitude }
			?.let { markerClickListener?.invoke(it) }
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View = GoogleMapBinding.inflate(inflater, container, false).run {
		return root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The cast throws if the inflated layout has no SupportMapFragment with id map_fragment.
		with(childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment) {
			// populateMap runs only once the map is ready, which may be after this method returns.
			getMapAsync(::populateMap)
		}
	}

	fun setMarkers(markers: ArrayList<MapMarker>) {
		this.markers = markers
	}

	fun setMarkerClickListener(listener: ((MapMarker) -> Unit)?) {
		markerClickListener = listener
	}

	data class MapMarker(
		val code: String,
		val lat: Double,
		val lon: Double,
		val name: String,
		val zoom: Float
	)
}
