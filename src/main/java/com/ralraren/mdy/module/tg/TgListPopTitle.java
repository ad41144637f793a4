/*
 * Compound header view made of an icon, a title and an arrow, showing one Category in either a
 * normal or an opened state. setCategory and setIconType redraw the normal state, showChecked
 * switches to the opened look, and showUnchecked switches back. Both draw methods read the
 * category, so setCategory has to come before any of the others.
 */
package com.ralraren.mdy.module.tg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.ImageFileUtils;
import com.ralraren.mdy.entities.Category;

public class TgListPopTitle extends RelativeLayout
{
  private ImageView iconView;
  private ImageView arrowView;
  private TextView titleView;
  private Category category;
  /**
   * Chooses which icon pair the category supplies: 0 is the default, 1 is the variant asked for
   * with "100", and 2 is the shop icon. Any other value leaves the icon path null.
   */
  int iconType = 0;

  public TgListPopTitle(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    LayoutInflater.from(getContext()).inflate(R.layout.tuan_list_poptitle, this);
    this.iconView = ((ImageView)findViewById(R.id.tuan_list_title_icon));
    this.arrowView = ((ImageView)findViewById(R.id.tuan_list_title_arrow));
    this.titleView = ((TextView)findViewById(R.id.tuan_list_title_title));
  }

  public final void showChecked()
  {
    String iconPath = null;
    switch (this.iconType)
    {
    case 0:
      iconPath = this.category.getPopTitleIconChecked();
      break;
    case 1:
      iconPath = this.category.getPopTitleIconChecked("100");
      break;
    case 2:
      iconPath = this.category.getPopTitleShopIconChecked();
      break;
    default:
      break;
    }
    // The icon path is loaded as an asset bitmap rather than from resources. Opening also switches
    // the text to the checked color and the arrow to point up.
    this.iconView.setImageBitmap(ImageFileUtils.loadAssetBitmap(getContext(), iconPath));
    this.titleView.setText(this.category.title);
    this.titleView.setTextColor(getContext().getResources().getColor(R.color.tg_poptitle_checked));
    this.arrowView.setImageResource(R.drawable.tuan_list_title_arrow_up);
  }

  public final void setIconType(int iconType)
  {
    this.iconType = iconType;
    showUnchecked();
  }

  public final void setCategory(Category category)
  {
    this.category = category;
    showUnchecked();
  }

  /**
   * The text is written into the category as well, because both draw methods redraw from
   * category.title. Without that, the next showChecked or showUnchecked would bring back the old
   * title.
   */
  public final void setTitle(String title)
  {
    this.titleView.setText(title);
    this.category.title = title;
  }

  public final void showUnchecked()
  {
    String iconPath = null;
    switch(this.iconType)
    {
    case 0:
      iconPath = this.category.getPopTitleIconNormal();
      break;
    case 1:
      iconPath = this.category.getPopTitleIconNormal("100");
      break;
    case 2:
      iconPath = this.category.getPopTitleShopIconNormal();
      break;
    default:
      break;
    }
    
    this.iconView.setImageBitmap(ImageFileUtils.loadAssetBitmap(getContext(), iconPath));
    this.titleView.setText(this.category.title);
    this.titleView.setTextColor(getContext().getResources().getColor(R.color.text_dark));
    // The normal state uses the dark text color and the down arrow, which mirrors showChecked.
    this.arrowView.setImageResource(R.drawable.tuan_list_title_arrow_down);
  }

  /**
   * Returns the text on screen. TgListActivity passes it to the option popups.
   */
  public final String getTitle()
  {
    return this.titleView.getText().toString();
  }
}
