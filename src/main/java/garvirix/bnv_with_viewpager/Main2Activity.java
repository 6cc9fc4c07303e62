/*
 * Lists the items of one category. The category id comes from the "id" extra of the launching
 * intent, and dbmanager.in_category loads the items for that id. Tapping a row opens reader with
 * that item's own id in an "id" extra.
 */
package garvirix.bnv_with_viewpager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class Main2Activity extends AppCompatActivity {
    dbmanager dbmanager;
    Bundle getbundle;
    Context context;
    ListView listViewhome;
    ArrayList<class_items> arrayhome;
    Bundle bundle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        context=this;
        dbmanager=new dbmanager(context);
        listViewhome=findViewById(R.id.lv_items);
        getbundle=getIntent().getExtras();
        // getInt returns 0 when the "id" key is absent from the extras.
        int id=getbundle.getInt("id");
        arrayhome=dbmanager.in_category(id);
        adapter_list adapter=new adapter_list(arrayhome);
        listViewhome.setAdapter(adapter);
    }

    /**
     * Adapter over the list passed in; getItemId returns the position, not the item's database id.
     */
    class adapter_list extends BaseAdapter{
        ArrayList<class_items> arrayList=new ArrayList<>();

        adapter_list(ArrayList<class_items> arrayList)
        {
            this.arrayList=arrayList;
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return arrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row view.
            View view=getLayoutInflater().inflate(R.layout.item,null);
            TextView textView=view.findViewById(R.id.id_txt_item);
            TextView desc=view.findViewById(R.id.id_txt_desc);
            ImageView imageView=view.findViewById(R.id.img_items);
            LinearLayout linearLayout=view.findViewById(R.id.start);
            // img holds a drawable resource id, which is resolved to the image here.
            imageView.setImageDrawable(getResources().getDrawable(arrayList.get(position).img));
            textView.setText(arrayList.get(position).title);
            desc.setText(arrayList.get(position).desc);
            // Clicks are taken on the "start" layout inside the row. The item's id, not its list
            // position, is what reader receives.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bundle is an activity field and is replaced on every click.
                    bundle=new Bundle();
                    bundle.putInt("id",arrayList.get(position).id);
                    Intent intent=new Intent(context,reader.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            return view;
        }
    }
}
