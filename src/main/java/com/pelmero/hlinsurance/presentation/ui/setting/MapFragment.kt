/*
 * Shows a Google map for up to three navigation arguments: an address to geocode, a single
 * hospital, and a list of hospitals. onViewCreated finds the child SupportMapFragment and asks for
 * the map. Once it is ready, onMapReady adds markers and moves the camera for each argument that
 * is present. A single hospital fills the info card right away. In list mode the card is filled
 * when a marker is tapped, by matching the marker title to a hospital's name. The info view's
 * website callback opens the given link with an ACTION_VIEW intent.
 */
package com.pelmero.hlinsurance.presentation.ui.setting

import android.content.Intent
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.setting.MapFragmentArgs
import app.ui.binding.FragmentMapBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.hlinsurance.R
import java.io.IOException
import java.util.Locale

class MapFragment : Fragment(), OnMapReadyCallback {

    /**
     * Set in onCreateView and used later by the listeners and by onMapReady.
     */
    private lateinit var binding: FragmentMapBinding

    /**
     * The navigation arguments: an optional address, a hospital and a
     * hospital list.
     */
    private val args: MapFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMapBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The map lives in a child fragment declared in this layout under map_fragment.
        val mapFragment: SupportMapFragment =
            childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment

        // Passing this fragment means onMapReady runs once the map can be used.
        mapFragment.getMapAsync(this)

        binding.locationInfo.setOnWebsiteClick {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(it)
            )
            startActivity(intent)
        }


    }


    override fun onMapReady(googleMap: GoogleMap) {
        val addressToGo = args.address

        // A null or empty address skips geocoding entirely.
        if (addressToGo != null && addressToGo.isNotEmpty()) {
            val geocoder =
                Geocoder(requireContext(), Locale.getDefault())
            try {

                // Asks for at most one match. An IOException is caught below and swallowed, which
                // leaves the map without an address marker.
                val locations = geocoder.getFromLocationName(args.address, 1)
                // If no location matches, no marker is added and the camera stays where it was.
                if (locations.size > 0) {
                    val latlng = LatLng(
                        locations[0].latitude,
                        locations[0].longitude
                    )

                    googleMap?.addMarker(
                        MarkerOptions()
                            .position(latlng)
                            .title(args.address)
                    )
                    // Zoom is bounded to 13–19 and the camera starts at 15, which lies inside that
                    // range.
                    googleMap?.setMaxZoomPreference(19f);
                    googleMap?.setMinZoomPreference(13f);
                    googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 15f))
                    googleMap?.uiSettings?.setMapToolbarEnabled(false)

                }

            } catch (e: IOException) {
            }
        }

        // The three argument checks are independent. If several arguments are set, all their
        // markers are added and the last camera move wins.
        if (args.hospital != null) {

            args.hospital?.let { it ->


                (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(
                    Html.fromHtml(
                        it.name,
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                )

                val latlng = LatLng(
                    it.location.latitude,
                    it.location.longitude
                )

                // The marker title is the name with HTML decoded to plain text, the same form the
                // list mode compares against.
                googleMap?.addMarker(
                    MarkerOptions()
                        .position(latlng)
                        .title(
                            Html.fromHtml(
                                it.name,
                                HtmlCompat.FROM_HTML_MODE_COMPACT
                            ).toString()
                        )
                )
                googleMap?.setMaxZoomPreference(19f);
                googleMap?.setMinZoomPreference(13f);
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 15f))
                googleMap?.uiSettings?.setMapToolbarEnabled(false)

                // The card is shown and bound to this hospital straight away. List mode waits for
                // a marker tap instead.
                if (googleMap != null) {
                    binding.locationInfoCard.visibility = View.VISIBLE

                    binding.locationInfo.bind(it)
                }


            }

        }



        if (args.hospitalList != null) {

            // The action bar title is the list title with its HTML decoded to plain text.
            args.hospitalList?.let { list ->

                (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(
                    Html.fromHtml(
                        list.title,
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    ).toString()
                )

                // The camera moves on every pass, so it ends centred on the last hospital in the
                // list.
                for (i in list.hospitals) {
                    val latlng = LatLng(
                        i.location.latitude,
                        i.location.longitude
                    )

                    googleMap?.addMarker(
                        MarkerOptions()
                            .position(latlng)
                            .title(
                                Html.fromHtml(
                                    i.name,
                                    HtmlCompat.FROM_HTML_MODE_COMPACT
                                ).toString()
                            )
                    )
                    googleMap?.setMaxZoomPreference(19f);
                    googleMap?.setMinZoomPreference(13f);
                    googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 5f))
                    googleMap?.uiSettings?.setMapToolbarEnabled(false)

                    // Shows every hospital whose name matches the tapped marker
                    googleMap?.setOnMarkerClickListener {
                        binding.locationInfoCard.visibility = View.VISIBLE

                        // The loop does not stop at the first match. If several hospitals decode
                        // to the same name, the card ends bound to the last one.
                        for (h in list.hospitals) {
                            if (Html.fromHtml(
                                    h.name,
                                    HtmlCompat.FROM_HTML_MODE_COMPACT
                                ).toString() == it.title
                            ) {
                                binding.locationInfo.bind(h)
                            }
                        }
                        // Returning false lets the map's default marker handling run after the
                        // card is updated.
                        false
                    }


                }

            }

        }


    }

}
