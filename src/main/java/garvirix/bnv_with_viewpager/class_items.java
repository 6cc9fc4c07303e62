/*
 * Data holder for one list row; img holds a drawable resource id. The constructor takes img after
 * desc, which differs from the field order.
 */
package garvirix.bnv_with_viewpager;

public class class_items {
    public int id;
    public int img;
    public String title;
    public String desc;
    public int fav;
    int cat;
    class_items(int id,String title,String desc,int img,int fav,int cat)
    {
        this.id=id;
        this.img=img;
        this.title=title;
        this.desc=desc;
        this.fav=fav;
        this.cat=cat;
    }
}
