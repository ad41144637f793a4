/*
 * Binds coupons into item_coupons_list rows. The adapter's fixed type chooses the date line,
 * action label and status label: 0 for unused, 1 for used and 2 for cancelled coupons. getView
 * reuses rows through a CouponViewHolder tag, loads the picture through NetworkManager's shared
 * image loader, and runs the one branch that matches the type.
 */
package com.ralraren.mdy.module.mine.coupons;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.TimeFormatter;
import com.ralraren.mdy.common.views.CustomNetWorkImageView;
import com.ralraren.mdy.entities.TgOrderCouponsList;
import com.ralraren.mdy.module.main.BaseListAdapter;
import com.ralraren.mdy.url.UrlHelper;

public final class CouponsAdapter extends BaseListAdapter<TgOrderCouponsList> {

    /**
     * Kept to look up color resources while binding.
     */
    Context context;
    LayoutInflater inflater;
    /**
     * Matches the pager position; getView has a branch only for 0, 1 and 2.
     */
    int type;

    public CouponsAdapter(Context context, int type) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.type = type;
    }

    @Override
    public final int getCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CouponViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_coupons_list, null);

            holder = new CouponViewHolder(this);
            holder.pictureView = (CustomNetWorkImageView) convertView
                    .findViewById(R.id.coupons_picture);
            holder.titleView = (TextView) convertView.findViewById(R.id.coupons_title);
            holder.priceView = (TextView) convertView.findViewById(R.id.coupons_price);
            holder.dateView = (TextView) convertView.findViewById(R.id.coupons_date);
            holder.actionView = (TextView) convertView.findViewById(R.id.coupons_action);
            holder.statusView = (TextView) convertView.findViewById(R.id.coupons_status);

            convertView.setTag(holder);
        } else {
            holder = (CouponViewHolder) convertView.getTag();
        }

        TgOrderCouponsList coupon = items.get(position);
        holder.pictureView.setImageUrl(UrlHelper.buildUrl(coupon.picurl), NetworkManager
                .getInstance().getImageLoader());
        holder.titleView.setText(coupon.title);
        holder.priceView.setText(coupon.price);
        // type is fixed for each adapter, so a recycled row was last bound by this same branch,
        // which lets each branch set only the views it uses.
        if (holder.adapter.type == 0) {
            holder.dateView.setText("有效期至：" + TimeFormatter.formatTimestamp(coupon.enddate, 103));
            holder.dateView.setTextColor(holder.adapter.context.getResources().getColor(
                    R.color.text_green));
            // Unused coupons always show the "使用" action, with the end date in green.
            holder.actionView.setVisibility(View.VISIBLE);
            holder.actionView.setText("使用");
        } else if (holder.adapter.type == 1) {
            holder.dateView.setText("消单日期：" + TimeFormatter.formatTimestamp(coupon.time_use, 103));
            holder.dateView.setTextColor(holder.adapter.context.getResources().getColor(
                    R.color.text_secondary));
            holder.actionView.setVisibility(View.VISIBLE);
            // 评价
            if (coupon.isRatinged()) {
                holder.actionView.setText(coupon.rating + "分");
            } else {
                holder.actionView.setText("评价");
            }
        } else if (holder.adapter.type == 2) {
            holder.dateView.setText("申请日期：" + TimeFormatter.formatTimestamp(coupon.time_cancel, 103));
            holder.dateView.setTextColor(holder.adapter.context.getResources().getColor(
                    R.color.text_secondary));
            // Cancelled coupons have no action; statusView carries their state instead.
            holder.actionView.setVisibility(View.GONE);
            // The checks run in order and the first match wins: isCancling gives "审核中",
            // isCancleCertain gives "退款中", anything else "已退款".
            if (coupon.isCancling()) {
                holder.statusView.setText("审核中");
                holder.statusView.setTextColor(holder.adapter.context.getResources().getColor(
                        R.color.text_danger));
            } else if (coupon.isCancleCertain()) {
                holder.statusView.setText("退款中");
                holder.statusView.setTextColor(holder.adapter.context.getResources().getColor(
                        R.color.text_green));
            } else {
                holder.statusView.setText("已退款");
                holder.statusView.setTextColor(holder.adapter.context.getResources().getColor(
                        R.color.text_secondary));
            }
        }

        return convertView;
    }
}
