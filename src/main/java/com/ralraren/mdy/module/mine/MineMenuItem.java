/*
 * Holds one grid entry for MineFragment: its title, its icon resource, and the action code that
 * MineMenuAdapter and MineMenuClickListener switch on.
 */
package com.ralraren.mdy.module.mine;

final class MineMenuItem {
    public String title;
    public int iconRes;
    public int action;

    final MineFragment owner;
    public MineMenuItem(MineFragment owner, String title, int iconRes, int action) {
        this.owner = owner;
        this.title = title;
        this.iconRes = iconRes;
        this.action = action;
    }

}
