/*
 * Lists all pizzerias known to PizzeriaHelper, each paired with a distance that starts at 0.0.
 * updateLocation measures every pizzeria's distance from a given location, sorts the entries by
 * PizzeriaWithDistance's own ordering and refreshes the list, so row positions change while item
 * ids follow the pizzeria. Rows reuse a holder kept in the view's tag and alternate between two
 * background drawables.
 */
package cz.mitalor.mpizza.adapters;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.activeandroid.util.Log;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.helpers.PizzeriaHelper;
import cz.mitalor.mpizza.models.Pizzeria;
import cz.mitalor.mpizza.models.PizzeriaWithDistance;

import java.util.Arrays;

public class PizzeriasListAdapter extends BaseAdapter {

    private Context context;
    /**
     * An empty array keeps getCount and isEmpty valid before loading.
     */
    private PizzeriaWithDistance[] entries = new PizzeriaWithDistance[0];

    public PizzeriasListAdapter(Context context) {
        this.context = context;
        loadPizzerias();
    }

    @Override
    public int getCount() {
        return entries.length;
    }

    @Override
    public Object getItem(int i) {
        return entries[i].getPizzeria();
    }

    @Override
    public long getItemId(int i) {
        // The id is the hash of the pizzeria's wac string, so it stays with the pizzeria when
        // updateLocation reorders entries.
        return ((Pizzeria)getItem(i)).getWac().hashCode();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PizzeriasListAdapter$ViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_venue, viewGroup, false);
            holder = new PizzeriasListAdapter$ViewHolder(this, view);
            view.setTag(holder);

        } else {
            holder = (PizzeriasListAdapter$ViewHolder) view.getTag();
        }

        // Even positions get the main background and odd ones the secondary; each branch picks the
        // call available on the running API level: setBackgroundDrawable below Jelly Bean,
        // setBackground from Jelly Bean, and the theme-taking getDrawable overload from Lollipop.
        if(i%2 == 0) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.venues_list_item_background));
            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                view.setBackground(context.getResources().getDrawable(R.drawable.venues_list_item_background));
            } else {
                view.setBackground(context.getResources().getDrawable(R.drawable.venues_list_item_background, null));
            }
        }
        else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.venues_list_item_secondary_background));
            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                view.setBackground(context.getResources().getDrawable(R.drawable.venues_list_item_secondary_background));
            } else {
                view.setBackground(context.getResources().getDrawable(R.drawable.venues_list_item_secondary_background, null));
            }
        }

        holder.bind(getItem(i));

        return view;
    }

    @Override
    public boolean isEmpty() {
        return entries.length == 0;
    }

    private void loadPizzerias() {
        Pizzeria[] pizzerias = PizzeriaHelper.getPizzerias(context);

        entries = new PizzeriaWithDistance[pizzerias.length];
        for (int i=0; i < pizzerias.length; i++) {
            entries[i] = new PizzeriaWithDistance(pizzerias[i], 0.0);
        }
    }

    public void updateLocation(Location inLocation) {

        Log.i("PizzeriasListAdapter", "inLocation: " + inLocation);

        // inLocation must be non-null; distanceTo gives metres, stored on each entry before
        // sorting.
        for ( PizzeriaWithDistance item : entries ) {
            item.setDistance(inLocation.distanceTo(parseGps(item.getPizzeria().getGps())));
            Log.i("PizzeriasListAdapter", "Distance[" +item.getPizzeria().getName() + "]:" + item.getDistance());
            Log.i("PizzeriasListAdapter", "location:" + parseGps(item.getPizzeria().getGps()));
        }

        // Sorting reorders the array in place; notifyDataSetChanged then redraws the rows in the
        // new order.
        Arrays.sort(entries);
        notifyDataSetChanged();
    }

    // Parses coordinates in the form "<lat>N <lon>E"
    private Location parseGps(String gps) {
        // Example: "50.08N 14.42E" gives latEnd 5, lonStart 6 and lonEnd 12, so latitude parses
        // from "50.08" and longitude from " 14.42", whose leading space Double.parseDouble
        // ignores. A string lacking N, a space or E makes substring throw.
        int latEnd = gps.indexOf("N");
        int lonStart = gps.indexOf(" ");
        int lonEnd = gps.indexOf("E");


        double latitude = Double.parseDouble(gps.substring(0, latEnd));

        double longitude = Double.parseDouble(gps.substring(lonStart, lonEnd));

        Location parsed = new Location("");
        parsed.setLatitude(latitude);
        parsed.setLongitude(longitude);
        return parsed;
    }
}
