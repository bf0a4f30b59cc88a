package com.amap.api.services.geocoder;

/** Stand-in for AMap search's GeocodeResult (com.amap.api:search): the type of a forward geocode's result, which the app never asks for. */
public class GeocodeResult {
}
