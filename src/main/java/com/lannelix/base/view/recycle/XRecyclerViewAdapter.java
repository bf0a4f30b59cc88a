package com.lannelix.base.view.recycle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A list made of sections. The n-th holder bound with bindHolder shows section n, and the
 * sections follow each other in that order: for example a header card in section 0 and the page
 * records in section 1. A section holds a list of items (setData with a list) or one item
 * (setData with any other object); a section without a bound holder is not shown.
 */
public class XRecyclerViewAdapter<T> extends RecyclerView.Adapter<XViewHolder> {

    private final List<IViewHolder> holders = new ArrayList<>();
    private final Map<Integer, List<T>> sections = new HashMap<>();

    public void bindHolder(IViewHolder holder) {
        holder.adapter = this;
        holders.add(holder);
        notifyDataSetChanged();
    }

    /**
     * Replaces section index with the items of data (a list, kept as the section itself, so
     * changes made to it show after a notify) or with data alone; null empties it.
     */
    public void setData(int index, Object data) {
        if (data == null) {
            sections.remove(index);
        } else if (data instanceof List) {
            sections.put(index, (List<T>) data);
        } else {
            List<T> list = new ArrayList<>();
            list.add((T) data);
            sections.put(index, list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends one item to section index.
     */
    public void addData(int index, Object item) {
        section(index).add((T) item);
        notifyDataSetChanged();
    }

    /**
     * Appends the items of list to section index, e.g. the next page.
     */
    public void addDataAll(int index, List list) {
        section(index).addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The items of section index, or null when it has none set.
     */
    public List<T> getData(int index) {
        return sections.get(index);
    }

    private List<T> section(int index) {
        List<T> list = sections.get(index);
        if (list == null) {
            list = new ArrayList<>();
            sections.put(index, list);
        }
        return list;
    }

    private int sectionSize(int index) {
        List<T> list = sections.get(index);
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < holders.size(); i++) {
            count += sectionSize(i);
        }
        return count;
    }

    /**
     * The section of the row at position, which is also the index of its holder.
     */
    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < holders.size(); i++) {
            if (position < sectionSize(i)) {
                return i;
            }
            position -= sectionSize(i);
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @NonNull
    @Override
    public XViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IViewHolder holder = holders.get(viewType);
        holder.mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(holder.getLayout(), parent, false);
        return holder.create(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull XViewHolder holder, int position) {
        int section = getItemViewType(position);
        for (int i = 0; i < section; i++) {
            position -= sectionSize(i);
        }
        holder.onBindData(sections.get(section).get(position));
    }
}
