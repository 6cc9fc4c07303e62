/*
 * Shows a fixed grid of eight guide categories and opens Main2Activity for the one tapped.
 * onCreateView builds the list of cat entries in code, each pairing a 1-based id, a title and a
 * drawable, and hands it to the inner adapter_list, which draws each grid cell. A tap on a cell's
 * start area puts that cell's id under the key "id" in a Bundle and starts Main2Activity with it,
 * so the id stored in each cat is exactly what Main2Activity receives.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import garvirix.bnv_with_viewpager.Main2Activity;
import garvirix.bnv_with_viewpager.R;
import garvirix.bnv_with_viewpager.dbmanager;

import java.util.ArrayList;

public class categoryFragment extends Fragment {

    GridView gridView;
    ArrayList<cat> listcat;
    Bundle bundle;
    Context context;
    dbmanager dbmanager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        context = getActivity();
        dbmanager = new dbmanager(context);

        View view = inflater.inflate(R.layout.fragment_category, container, false);

        gridView = view.findViewById(R.id.grid1);
        listcat = new ArrayList<>();


        // Runs i from 0 to 7 and picks the entry by index; each entry gets id i + 1, so ids run 1
        // to 8 in grid order, e.g. i == 2 gives id 3 for the install step.
        for (int i = 0; i < 8; i++) {
            if (i == 0) {
                listcat.add(new cat(i + 1, "Step 1: Configure security settings", R.drawable.firs));
            } else if (i == 1) {
                listcat.add(new cat(i + 1, "Step 2: Download Flash from  website", R.drawable.towinstall));
            } else if (i == 2) {
                listcat.add(new cat(i + 1, "Step 3: Install Flash Player", R.drawable.install));
            } else if (i == 3) {
                listcat.add(new cat(i + 1, "Step 4: Reactivate Security Settings", R.drawable.theapp));
            } else if (i == 4) {
                listcat.add(new cat(i + 1, "Flash Player for android  archives", R.drawable.finishapp));
            } else if (i == 5) {
                listcat.add(new cat(i + 1, "How to manually install Flash Player", R.drawable.endsuje));
            } else if (i == 6) {
                listcat.add(new cat(i + 1, "Tips To Play SWF Files On Android", R.drawable.appow));
            } else if (i == 7) {
                listcat.add(new cat(i + 1, "How To Play SWF And Flash Files On Android", R.drawable.apliguide));
            }
        }

        // The adapter keeps a reference to listcat itself, so the grid shows whatever that list
        // holds.
        adapter_list adapter_list = new adapter_list(listcat);


        gridView.setAdapter(adapter_list);


        return view;
    }

    class adapter_list extends BaseAdapter {

        ArrayList<cat> arrayList = new ArrayList<>();

        adapter_list(ArrayList<cat> arrayList) {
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
            // Uses the position as the id, which matches the entry order because listcat is filled
            // once in onCreateView and then left as it is.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            // Inflates a new cell on every call; the view argument offered for reuse is not used.
            View view1 = getLayoutInflater().inflate(R.layout.item_category, null);


            TextView label = view1.findViewById(R.id.id_txt_item);
            ImageView cat = view1.findViewById(R.id.img_items);
            LinearLayout start = view1.findViewById(R.id.start);

            cat.setImageDrawable(getResources().getDrawable(arrayList.get(i).img));
            label.setText(arrayList.get(i).title);

            start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bundle is a fragment field, so each tap replaces the previous one; i is
                    // captured from getView, so the id sent belongs to the tapped cell.
                    bundle = new Bundle();
                    bundle.putInt("id", arrayList.get(i).id_cat);
                    Intent intent = new Intent(context, Main2Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            return view1;
        }


    }

    /**
     * Holder for one grid entry: id_cat is the value sent to Main2Activity, and img is a drawable
     * resource id shown in the cell.
     */
    public class cat {
        int img, id_cat;
        String title;

        cat(int id_cat, String title, int img) {
            this.id_cat = id_cat;
            this.title = title;
            this.img = img;
        }
    }


}
