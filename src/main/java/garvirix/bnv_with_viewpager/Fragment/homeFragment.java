/*
 * Shows every item returned by dbmanager.getdat() in a list and opens reader for the one tapped.
 * It also owns the static arrayfav list that favorit displays: onCreateView replaces it with an
 * empty list, and getView adds each shown row whose fav field is 1. Favourites therefore build up
 * as rows are drawn, not when the data is loaded.
 */
package garvirix.bnv_with_viewpager.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import garvirix.bnv_with_viewpager.R;
import garvirix.bnv_with_viewpager.class_items;
import garvirix.bnv_with_viewpager.dbmanager;
import garvirix.bnv_with_viewpager.reader;

import java.util.ArrayList;

public class homeFragment extends Fragment {

    ListView listViewhome;
    /**
     * Static and public so other code can reach the most recently created adapter.
     */
    public static adapter_list adapter_list;
    Context context;
    dbmanager dbmanager;
    ArrayList<class_items> arrayhome;
    /**
     * Shared with favorit, whose adapter wraps this same list object; replacing it leaves any
     * adapter built earlier still pointing at the old list.
     */
    public static ArrayList<class_items> arrayfav;
    Bundle bundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        context = getActivity();
        dbmanager = new dbmanager(context);

        View view = inflater.inflate(R.layout.fragment_home, container, false);

        listViewhome = view.findViewById(R.id.lv_items);


        arrayhome = dbmanager.getdat();

        // The adapter wraps arrayhome itself, so getView can read arrayhome with the same position
        // i as arrayList.
        adapter_list = new adapter_list(arrayhome);

        listViewhome.setAdapter(adapter_list);

        // Each new view of this fragment starts favourites from empty; they refill only as rows
        // are drawn again.
        arrayfav = new ArrayList<>();

        return view;
    }

    public class adapter_list extends BaseAdapter {

        ArrayList<class_items> arrayList = new ArrayList<>();


        adapter_list(ArrayList<class_items> arrayList) {
            this.arrayList = arrayList;
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int i) {
            return arrayList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;

        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {

            View view1 = getLayoutInflater().inflate(R.layout.item, null);

            TextView label = view1.findViewById(R.id.id_txt_item);
            TextView desc = view1.findViewById(R.id.id_txt_desc);
            ImageView cat = view1.findViewById(R.id.img_items);
            LinearLayout start = view1.findViewById(R.id.start);
            TextView title_video = view1.findViewById(R.id.vd_title);

            cat.setImageDrawable(getResources().getDrawable(arrayList.get(i).img));
            label.setText(arrayList.get(i).title);
            desc.setText(arrayList.get(i).desc);

            // collect favourites as rows are shown
            if (arrayhome.get(i).fav == 1) {
                // contains keeps a row from being added twice when its view is rebuilt while
                // scrolling; a favourite at, say, position 9 joins the list only once that row has
                // been shown.
                if (!arrayfav.contains(arrayhome.get(i))) {
                    arrayfav.add(arrayhome.get(i));
                }
            }

            start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bundle = new Bundle();
                    bundle.putInt("id", arrayList.get(i).id);
                    Intent intent = new Intent(context, reader.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            return view1;
        }
    }
}
