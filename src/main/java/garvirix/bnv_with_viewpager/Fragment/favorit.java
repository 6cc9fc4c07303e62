/*
 * Lists the favourite items that homeFragment has collected and opens reader_fav for the one
 * tapped. Its adapter wraps homeFragment.arrayfav directly, not a copy, so the list is shared
 * state: homeFragment adds to it while drawing its rows, and the static updatlist lets other code
 * tell this list to redraw after such changes. homeFragment's onCreateView must run before this
 * one, since that is where arrayfav is created.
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
import garvirix.bnv_with_viewpager.reader_fav;

import java.util.ArrayList;

public class favorit extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    static dbmanager dbmanager;

    Bundle bundle;
    ListView listViewhome;
    /**
     * Static so updatlist can reach it; it holds the adapter from the most recent onCreateView.
     */
    public static adapter_list adapter_list;
    Context context;
    private String mParam1;
    private String mParam2;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        context = getActivity();
        dbmanager = new dbmanager(context);

        View view = inflater.inflate(R.layout.fragment_favorit, container, false);
        listViewhome = view.findViewById(R.id.lv_items);

        // homeFragment.arrayfav is null until homeFragment has created its view; an adapter built
        // on null would throw on its first getCount.
        adapter_list = new adapter_list(homeFragment.arrayfav);

        listViewhome.setAdapter(adapter_list);


        return view;
    }

    /**
     * Works only after onCreateView has set adapter_list; before that the call throws a
     * NullPointerException.
     */
    public static void updatlist() {
        adapter_list.notifyDataSetChanged();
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

            cat.setImageDrawable(getResources().getDrawable(arrayList.get(i).img));
            label.setText(arrayList.get(i).title);
            desc.setText(arrayList.get(i).desc);

            start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bundle = new Bundle();
                    // Sends both the item's own id and i, its position in the favourites list, so
                    // reader_fav gets both; e.g. the third favourite shown gives index 2.
                    bundle.putInt("id", arrayList.get(i).id);
                    bundle.putInt("index", i);
                    Intent intent = new Intent(context, reader_fav.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            return view1;
        }
    }

}
