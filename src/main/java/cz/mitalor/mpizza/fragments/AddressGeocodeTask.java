/*
 * Resolves a typed delivery address to coordinates and a delivery zone on a background thread,
 * then reports the outcome to the cart fragment. findZone stores the address as the fragment's
 * pendingAddress and geocodes it. onPostExecute compares pendingAddress with the current delivery
 * address, and then either restarts the lookup, starts a connectivity check, flags the address
 * fields or clears their errors.
 */
package cz.mitalor.mpizza.fragments;

import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import cz.mitalor.mpizza.helpers.CartHelper;
import cz.mitalor.mpizza.models.DeliveryZone;

import java.io.IOException;
import java.util.List;

class AddressGeocodeTask extends AsyncTask<String, Integer, ZoneLookupResult> {
    final CartFragment cartFragment;

    AddressGeocodeTask(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    @Override
    protected ZoneLookupResult doInBackground(String... addresses) {
        return findZone(addresses);
    }

    @Override
    protected void onPostExecute(ZoneLookupResult result) {
        super.onPostExecute(result);
        cartFragment.setDeliveryZone(result.getZoneId());
        cartFragment.setTargetLocation(result.getLocation());
        // The address changed while this lookup ran, so the result is stale and a new lookup is
        // requested instead.
        if (cartFragment.pendingAddress.compareToIgnoreCase(cartFragment.getDeliveryAddress()) != 0) {
            cartFragment.requestLocationLookup(true);
        } else if (result.getLocation() != null && result.getZoneId() == null) {
            // Geocoded but inside no zone: start an error-icon connectivity check, unless one is
            // still pending or running.
            if (cartFragment.addressCheckTask == null || cartFragment.addressCheckTask.getStatus() == AsyncTask.Status.FINISHED) {
                cartFragment.addressCheckTask = new CartAddressCheckTask(cartFragment, CheckoutMessageMode.SHOW_ERROR_ICON);
                cartFragment.addressCheckTask.execute();
            }
        } else if (result.getLocation() == null && result.getZoneId() == null) {
            // Nothing was geocoded: mark the address fields as invalid and reset the zone.
            cartFragment.updateAddressErrors();
            cartFragment.deliveryZoneId = "";
            cartFragment.setDeliveryZone(null);
        } else {
            // A zone was found, so earlier error messages and icons on city and street are
            // removed.
            cartFragment.footer.etCity.setError(null, null);
            cartFragment.footer.etStreet.setError(null, null);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        cartFragment.setDeliveryZone(null);
    }

    protected ZoneLookupResult findZone(String... addresses) {
        // execute must be given at least one address; any further ones are ignored.
        String address = addresses[0];
        // Stored before geocoding so onPostExecute can tell whether the address was edited while
        // this lookup ran.
        cartFragment.pendingAddress = address;
        LatLng location = geocodeAddress(address);
        DeliveryZone zone;
        if (location != null)
            zone = CartHelper.findDeliveryZone(location, cartFragment.getActivity());
        else
            zone = null;
        Log.i("CartFragment", "+ZoneChecking TASK finish (" + address + ")");
        if (zone == null)
            return new ZoneLookupResult(null, location);
        else
            return new ZoneLookupResult(zone.getId(), location);
    }

    public LatLng geocodeAddress(String addressText) {
        LatLng location = null;
        // Without an attached activity there is no Context for the Geocoder, so null is returned.
        if (cartFragment.getActivity() != null) {
            Geocoder geocoder = new Geocoder(cartFragment.getActivity());
            // If no geocoder backend is present, null is returned without trying the fallback.
            if (Geocoder.isPresent()) {
                try {
                    // Asks for up to five matches but keeps only the first.
                    List<Address> addresses = geocoder.getFromLocationName(addressText, 5);
                    if (addresses != null && addresses.size() != 0) {
                        Address address = addresses.get(0);
                        location = new LatLng(address.getLatitude(), address.getLongitude());
                    }
                } catch (IOException e) {
                    Log.e(CartFragment.class.getSimpleName(), e.getMessage(), e);
                    // Fall back to the fragment's own geocoding lookup
                    location = cartFragment.parseLatLng(cartFragment.fetchGeocodeJson(addressText));
                }
            }
        }
        return location;
    }
}
