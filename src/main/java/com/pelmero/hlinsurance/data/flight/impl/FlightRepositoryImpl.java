package com.pelmero.hlinsurance.data.flight.impl;

import com.pelmero.hlinsurance.domain.flight.FlightAirportResponse;
import com.pelmero.hlinsurance.domain.flight.FlightInfoResponse;

import reporting.ErrorReporter;

import fl.f_2;

import flight.FlightRepository;

import flightinfo.FlightInfoResult;

import il.j_2;
import il.t_2;
import il.u_2;

import java.util.List;

import ki.h_2;

import ok.b0_2;
import ok.d0_2;
import ok.v_2;

/**
 * Flight data comes from two services. Past flights are fetched through hkGovRetrofit, and the
 * airport list through retrofit.
 */
public final class FlightRepositoryImpl implements FlightRepository {

  private final FlightApi hkGovApi;
  private final FlightApi api;

  public FlightRepositoryImpl(u_2 hkGovRetrofit, u_2 retrofit) {
    this.hkGovApi = hkGovRetrofit.b(FlightApi.class);
    this.api = retrofit.b(FlightApi.class);
  }

  @Override
  public h_2<FlightAirportResponse> getAirports() {
    return api.getAirportInfo();
  }

  @Override
  public h_2<FlightInfoResult> fetchFlightInfo(String language, f_2 date,
      boolean arrival,
      boolean cargo) {
    // Cargo flights are never requested.
    return hkGovApi.getPastFlights(language, date, arrival, false)
        .<FlightInfoResult>x(it -> new FlightInfoResult.Success(it))
        .A(e -> {
          // A 400 response is turned into the Unavailable result after it is logged. Other errors
          // are rethrown unchanged.
          if (e instanceof j_2 && ((j_2) e).a() == 400) {
            // This stays null if the error response, its raw body or its source is missing.
            // String.valueOf then logs the text "null" instead of throwing.
            String errorMessage = null;
            t_2 response = ((j_2) e).d();
            if (response != null) {
              d0_2 rawResponse = response.g();
              if (rawResponse != null) {
                b0_2 source = rawResponse.H0();
                if (source != null) {
                  v_2 buffer = source.j();
                  // The message is built from the source's buffer. It holds only what has already
                  // been buffered, so it may not contain the whole body.
                  errorMessage = String.valueOf(buffer);
                }
              }
            }
            ErrorReporter.log(String.valueOf(errorMessage),
                ((j_2) e).a(), ((j_2) e).c());
            return h_2.w(FlightInfoResult.Unavailable.INSTANCE);
          }
          throw e;
        });
  }

  private interface FlightApi {

    @kl.f_2("flights/past")
    h_2<List<FlightInfoResponse>> getPastFlights(@kl.t_2("lang") String language,
        @kl.t_2("date") f_2 date,
        @kl.t_2("arrival") boolean arrival,
        @kl.t_2("cargo") boolean cargo);

    @kl.f_2("flight/info")
    h_2<FlightAirportResponse> getAirportInfo();
  }
}
