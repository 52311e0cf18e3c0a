/*
 * Inflates a result row, using the vertical layout for kind 0 and the horizontal one otherwise.
 * bindResult fills its icon, title and description from parallel static tables indexed by a key
 * string id. Kind 2 also lets the description block shrink to its content and enlarges the title
 * to 20sp.
 */
package com.jallaren.antivirus.module.detect;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretia.antivirus.R$drawable;
import com.ralretia.antivirus.R$id;
import com.ralretia.antivirus.R$layout;
import com.ralretia.antivirus.R$string;

public final class DetectResultItemView extends LinearLayout
{
    public final ImageView icon;
    public final TextView title;
    public final TextView description;
    
    public DetectResultItemView(DetectResultActivity view, int kind)
    {
        super(view);
        if (kind == 0)
        {
            View.inflate(view, R$layout.detetct_result_item_vertical, this);
        }
        else
        {
            View.inflate(view, R$layout.detetct_result_item_horizontal, this);
        }
        
        icon = (ImageView)findViewById(R$id.result_icon);
        title = (TextView)findViewById(R$id.result_title);
        description = (TextView)findViewById(R$id.result_description);
        if (kind == 2)
        {
            ((LinearLayout)findViewById(R$id.result_desc_layout)).getLayoutParams().width = LayoutParams.WRAP_CONTENT;
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
        }
    }
    
    /**
     * Finds the key's position in keyIds, uses that same position in the other three tables, and
     * returns it. For example, wifi_encrypted sits at position 1, which gives
     * icon_wifi_unencrypted, the wifi_unencrypted title and its matching description.
     */
    public final int bindResult(int icon)
    {
        int i = 0;
        for (; i < 3; i++)
        {
            if (keyIds[i] == icon) 
            {
                break; 
            }
        }
        if (i == 3)
        {
            i = -1;
        }
        
        int icon2 = iconIds[i];
        this.icon.setImageResource(icon2);
        
        int title2 = titleIds[i];
        this.title.setText(title2);
        
        int descr2 = descriptionIds[i];
        this.description.setText(descr2);
        
        return i;
    }
    
    public static final int[] keyIds;
    public static final int[] iconIds;
    public static final int[] titleIds;
    public static final int[] descriptionIds;
    
    /**
     * The four arrays are parallel: index i of each belongs to the same result. An entry added to
     * one needs the same position in all four, and the literal bound 3 in bindResult tracks their
     * length.
     */
    static
    {
        int[] x = new int[] { R$string.detect_success, R$string.wifi_encrypted, R$string.network_connection };
        keyIds = x;
        
        iconIds = new int[] { R$drawable.icon_result_success, R$drawable.icon_wifi_unencrypted, R$drawable.icon_network_disconnection };
        titleIds = new int[] { R$string.detect_success, R$string.wifi_unencrypted, R$string.network_unavailable };
        descriptionIds = new int[] { R$string.detect_success_description, R$string.wifi_unencrypted_description, R$string.network_unavailable_description };
    }
}
