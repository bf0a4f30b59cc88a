/*
 * Acts both as the loaded-list callback (onSuccess) and as the row-click listener for an
 * AreaPickerView6TabListener, passing owner and recyclerView unchanged to the static method that
 * kind selects. The two switches recognise different kinds. For example, kind 2 binds
 * jiedao-derived items on load, but its clicks fall through to onItemPicked. Kind 0 handles area
 * clicks, but a load with kind 0 goes to bindSheQuItemsFromCity. So an instance behaves as
 * intended on its load path and on its click path only for the kinds each switch lists.
 */
package com.norvotec.jd831.widget.video;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

import java.util.List;

/**
 * One class standing in for many picker callbacks; `kind` chooses which AreaPickerView6TabListener
 * method runs and is fixed at construction.
 */
public final class AreaPickerCallback implements ProvinceAdapter.OnItemClickListener, AreaPickerView6Dialog.OnResult {
   /**
    * The same value is read by both switches, so one instance gets one load behaviour and one
    * click behaviour.
    */
   public final int kind;
   public final AreaPickerView6TabListener owner;
   /**
    * Handed as-is to every handler, as the list the results fill or the clicks come from.
    */
   public final RecyclerView recyclerView;

   public AreaPickerCallback(AreaPickerView6TabListener owner, RecyclerView recyclerView, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.recyclerView = recyclerView;
   }

   @Override
   public final void onSuccess(List list) {
      int kind = this.kind;
      RecyclerView recyclerView = this.recyclerView;
      AreaPickerView6TabListener owner = this.owner;
      // Kinds 2, 5 to 10, 16 and 17 have their own bind methods; every other kind, including the
      // click kinds 0, 1, 3, 4 and 11 to 15, ends in bindSheQuItemsFromCity.
      switch(kind) {
      case 2:
         AreaPickerView6TabListener.bindAreaItemsFromJieDao(owner, recyclerView, list);
         return;
      case 5:
         AreaPickerView6TabListener.bindCityItems(owner, recyclerView, list);
         return;
      case 6:
         AreaPickerView6TabListener.bindSheQuItemsFromProvince(owner, recyclerView, list);
         return;
      case 7:
         AreaPickerView6TabListener.bindAreaItems(owner, recyclerView, list);
         return;
      case 8:
         AreaPickerView6TabListener.bindJieDaoItems(owner, recyclerView, list);
         return;
      case 9:
         AreaPickerView6TabListener.bindSheQuItems(owner, recyclerView, list);
         return;
      case 10:
         AreaPickerView6TabListener.bindJieDaoTabItems(owner, recyclerView, list);
         return;
      case 16:
         AreaPickerView6TabListener.bindJieDaoItemsFromArea(owner, recyclerView, list);
         return;
      case 17:
         AreaPickerView6TabListener.bindSheQuItemsFromArea(owner, recyclerView, list);
         return;
      default:
         AreaPickerView6TabListener.bindSheQuItemsFromCity(owner, recyclerView, list);
         return;
      }
   }

   @Override
   public final void onItemClick(AreaEntity entity, int position) {
      int kind = this.kind;
      RecyclerView recyclerView = this.recyclerView;
      AreaPickerView6TabListener owner = this.owner;
      // Kinds 0, 1, 3, 4 and 11 to 15 have their own click methods; every other kind, including
      // the load kinds 2, 5 to 10, 16 and 17, ends in onItemPicked.
      switch(kind) {
      case 0:
         AreaPickerView6TabListener.onAreaItemPicked(owner, recyclerView, entity, position);
         return;
      case 1:
         AreaPickerView6TabListener.onJieDaoItemPicked(owner, recyclerView, entity, position);
         return;
      case 3:
         AreaPickerView6TabListener.onJieDaoItemChosen(owner, recyclerView, entity, position);
         return;
      case 4:
         AreaPickerView6TabListener.onJieDaoItemSelected(owner, recyclerView, entity, position);
         return;
      case 11:
         AreaPickerView6TabListener.onCityItemChosen(owner, recyclerView, entity, position);
         return;
      case 12:
         AreaPickerView6TabListener.onProvinceItemSelected(owner, recyclerView, entity, position);
         return;
      case 13:
         AreaPickerView6TabListener.onCityItemSelected(owner, recyclerView, entity, position);
         return;
      case 14:
         AreaPickerView6TabListener.onAreaItemChosen(owner, recyclerView, entity, position);
         return;
      case 15:
         AreaPickerView6TabListener.onJieDaoItemConfirmed(owner, recyclerView, entity, position);
         return;
      default:
         AreaPickerView6TabListener.onItemPicked(owner, recyclerView, entity, position);
         return;
      }
   }
}
