// Stand-in for the roughike BottomBar library: a row of tabs read from an XML resource, one selected at a time.
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * Tabs are plain TextViews that split the width evenly, with fixed black and gray text, where the
 * library builds its own tab views and colors them from its attributes.
 */
public class BottomBar extends LinearLayout {

    private static final int SELECTED_COLOR = Color.BLACK;
    private static final int UNSELECTED_COLOR = Color.GRAY;

    private OnTabSelectListener onTabSelectListener;
    private int currentTabId = View.NO_ID;

    public BottomBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    // Reads <tabs><tab id="@+id/.." icon="@drawable/.." title=".."/>...</tabs> and selects the first tab.
    public void setItems(int xmlRes) {
        removeAllViews();
        currentTabId = View.NO_ID;
        XmlResourceParser parser = getResources().getXml(xmlRes);
        try {
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && "tab".equals(parser.getName())) {
                    addTab(parser);
                }
                event = parser.next();
            }
        } catch (XmlPullParserException e) {
            throw new IllegalArgumentException("Bad tabs resource", e);
        } catch (IOException e) {
            throw new IllegalArgumentException("Bad tabs resource", e);
        } finally {
            parser.close();
        }
        if (getChildCount() > 0) {
            selectTab(getChildAt(0).getId(), false);
        }
    }

    private void addTab(XmlResourceParser parser) {
        int id = parser.getAttributeResourceValue(null, "id", 0);
        int icon = parser.getAttributeResourceValue(null, "icon", 0);
        int titleRes = parser.getAttributeResourceValue(null, "title", 0);
        String title = titleRes != 0 ? getResources().getString(titleRes) : parser.getAttributeValue(null, "title");

        TextView tab = new TextView(getContext());
        if (id != 0) {
            tab.setId(id);
        }
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        tab.setTextColor(UNSELECTED_COLOR);
        tab.setClickable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the tab already selected fires onTabSelected again here, while the
                // library reports that to a separate reselect listener instead.
                selectTab(v.getId(), true);
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    // Calls the listener at once for the tab selected now, if any.
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
        if (listener != null && currentTabId != View.NO_ID) {
            listener.onTabSelected(currentTabId);
        }
    }

    public void setDefaultTab(int tabId) {
        selectTab(tabId, false);
    }

    public void selectTabWithId(int tabId) {
        selectTab(tabId, false);
    }

    // Unknown ids are ignored. A click always notifies; other calls only when the selection changes.
    private void selectTab(int tabId, boolean notifyIfSame) {
        View selected = null;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == tabId) {
                selected = getChildAt(i);
            }
        }
        if (selected == null) {
            return;
        }
        boolean changed = tabId != currentTabId;
        currentTabId = tabId;
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(tab == selected);
            ((TextView) tab).setTextColor(tab == selected ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
        if (onTabSelectListener != null && (changed || notifyIfSame)) {
            onTabSelectListener.onTabSelected(tabId);
        }
    }
}
