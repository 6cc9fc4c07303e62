/*
 * Shows the items returned by dbmanager.getdat(), the same call homeFragment makes, in a
 * video-style row layout, and opens reader with the tapped item's id. Unlike homeFragment it does
 * not touch the favourites list, so scrolling here adds nothing to favorit.
 */
package garvirix.bnv_with_viewpager.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import garvirix.bnv_with_viewpager.R;
import garvirix.bnv_with_viewpager.class_items;
import garvirix.bnv_with_viewpager.dbmanager;
import garvirix.bnv_with_viewpager.reader;

import java.util.ArrayList;

public class videoFragment extends Fragment {

    ListView listViewhome, listView1;
    Context context;
    dbmanager dbmanager;
    ArrayList<class_items> arrayhome;
    Bundle bundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        context = getActivity();
        dbmanager = new dbmanager(context);

        View view = inflater.inflate(R.layout.fragment_video, container, false);

        listViewhome = view.findViewById(R.id.lv_items);

        arrayhome = dbmanager.getdat();

        // The adapter wraps arrayhome directly, so list positions match row positions.
        adapter_list adapter_list = new adapter_list(arrayhome);

        listViewhome.setAdapter(adapter_list);

        return view;
    }

    class adapter_list extends BaseAdapter {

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
            // Position doubles as the id; the item's own id is read from the list in the click
            // handler instead.
            return i;

        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            // Inflates a new item_video row on every call; the view argument offered for reuse is
            // not used.
            View view1 = getLayoutInflater().inflate(R.layout.item_video, null);

            ImageView cat = view1.findViewById(R.id.img_vide);
            // The row's start view is taken as a CardView here, unlike the LinearLayout used with
            // the other item layouts.
            CardView card = view1.findViewById(R.id.start);
            TextView desc = view1.findViewById(R.id.txt_desc);
            TextView title = view1.findViewById(R.id.vd_title);

            cat.setImageDrawable(getResources().getDrawable(arrayList.get(i).img));
            desc.setText(arrayList.get(i).desc);
            title.setText(arrayList.get(i).title);

            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bundle = new Bundle();
                    // i is effectively final, so the handler reads the tapped row's item; the
                    // shared bundle field is replaced on each tap.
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
