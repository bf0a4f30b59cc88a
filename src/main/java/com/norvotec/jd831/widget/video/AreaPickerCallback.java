package com.norvotec.jd831.widget.video;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

import java.util.List;

/**
 * One class standing in for many picker callbacks; `kind` chooses which AreaPickerView6Dialog$1
 * method runs and is fixed at construction.
 */
public final class AreaPickerCallback implements ProvinceAdapter.OnItemClickListener, AreaPickerView6Dialog.OnResult {
   public final int kind;
   public final AreaPickerView6Dialog$1 owner;
   public final RecyclerView recyclerView;

   /**
    * The kinds listed in the two switches do not overlap, so a kind listed for one method reaches
    * the default branch in the other.
    */
   public AreaPickerCallback(AreaPickerView6Dialog$1 owner, RecyclerView recyclerView, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.recyclerView = recyclerView;
   }

   /**
    * Kinds 2, 5 to 10, 16 and 17 pick a bind method for the loaded list; any other kind, including
    * those used for clicks, falls to bindSheQuItemsFromCity.
    */
   @Override
   public final void onSuccess(List list) {
      int kind = this.kind;
      RecyclerView recyclerView = this.recyclerView;
      AreaPickerView6Dialog$1 owner = this.owner;
      switch(kind) {
      case 2:
         AreaPickerView6Dialog$1.bindAreaItemsFromJieDao(owner, recyclerView, list);
         return;
      case 5:
         AreaPickerView6Dialog$1.bindCityItems(owner, recyclerView, list);
         return;
      case 6:
         AreaPickerView6Dialog$1.bindSheQuItemsFromProvince(owner, recyclerView, list);
         return;
      case 7:
         AreaPickerView6Dialog$1.bindAreaItems(owner, recyclerView, list);
         return;
      case 8:
         AreaPickerView6Dialog$1.bindJieDaoItems(owner, recyclerView, list);
         return;
      case 9:
         AreaPickerView6Dialog$1.bindSheQuItems(owner, recyclerView, list);
         return;
      case 10:
         AreaPickerView6Dialog$1.bindJieDaoTabItems(owner, recyclerView, list);
         return;
      case 16:
         AreaPickerView6Dialog$1.bindJieDaoItemsFromArea(owner, recyclerView, list);
         return;
      case 17:
         AreaPickerView6Dialog$1.bindSheQuItemsFromArea(owner, recyclerView, list);
         return;
      default:
         AreaPickerView6Dialog$1.bindSheQuItemsFromCity(owner, recyclerView, list);
         return;
      }
   }

   @Override
   public final void onItemClick(AreaEntity entity, int position) {
      int kind = this.kind;
      RecyclerView recyclerView = this.recyclerView;
      AreaPickerView6Dialog$1 owner = this.owner;
      switch(kind) {
      case 0:
         AreaPickerView6Dialog$1.onAreaItemPicked(owner, recyclerView, entity, position);
         return;
      case 1:
         AreaPickerView6Dialog$1.onJieDaoItemPicked(owner, recyclerView, entity, position);
         return;
      case 3:
         AreaPickerView6Dialog$1.onJieDaoItemChosen(owner, recyclerView, entity, position);
         return;
      case 4:
         AreaPickerView6Dialog$1.onJieDaoItemSelected(owner, recyclerView, entity, position);
         return;
      case 11:
         AreaPickerView6Dialog$1.onCityItemChosen(owner, recyclerView, entity, position);
         return;
      case 12:
         AreaPickerView6Dialog$1.onProvinceItemSelected(owner, recyclerView, entity, position);
         return;
      case 13:
         AreaPickerView6Dialog$1.onCityItemSelected(owner, recyclerView, entity, position);
         return;
      case 14:
         AreaPickerView6Dialog$1.onAreaItemChosen(owner, recyclerView, entity, position);
         return;
      case 15:
         AreaPickerView6Dialog$1.onJieDaoItemConfirmed(owner, recyclerView, entity, position);
         return;
      default:
         AreaPickerView6Dialog$1.onItemPicked(owner, recyclerView, entity, position);
         return;
      }
   }
}
