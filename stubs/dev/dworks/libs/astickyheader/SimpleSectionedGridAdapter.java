// Stand-in for dev.dworks.libs.astickyheader.SimpleSectionedGridAdapter: a full-row header before each section of a grid.
package dev.dworks.libs.astickyheader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import dev.dworks.libs.astickyheader.ui.HeaderLayout;

import java.util.ArrayList;
import java.util.List;

public class SimpleSectionedGridAdapter extends BaseAdapter {
	private static final int FILLER = Integer.MIN_VALUE;
	private final Context context;
	private final BaseAdapter base;
	private final int sectionLayout, headerTextId;
	private GridView grid;
	private Section[] sections = new Section[0];
	private int[] map;
	private int columns;

	public static class Section {
		int firstPosition;
		CharSequence title;

		public Section(int firstPosition, CharSequence title) {
			this.firstPosition = firstPosition;
			this.title = title;
		}
	}

	/**
	 * headerLayoutId is dropped in this stub and the header frame is built as a plain HeaderLayout
	 * in code, whereas the library inflates it from that layout.
	 */
	public SimpleSectionedGridAdapter(Context context, BaseAdapter base, int sectionLayout, int headerLayoutId, int headerTextId) {
		this.context = context;
		this.base = base;
		this.sectionLayout = sectionLayout;
		this.headerTextId = headerTextId;
	}

	public void setGridView(GridView grid) {
		this.grid = grid;
	}

	public void setSections(Section... sections) {
		this.sections = sections;
		map = null;
		notifyDataSetChanged();
	}

	private int[] map() {
		if (map == null || grid.getNumColumns() != columns) {
			columns = grid.getNumColumns();
			int cols = Math.max(columns, 1), n = base.getCount(), s = 0;
			List<Integer> m = new ArrayList<Integer>();
			for (int p = 0; p <= n; p++) {
				for (; s < sections.length && sections[s].firstPosition == p; s++) {
					while (m.size() % cols != 0)
						m.add(FILLER);
					m.add(-1 - s);
					for (int i = 1; i < cols; i++)
						m.add(FILLER);
				}
				if (p < n)
					m.add(p);
			}
			map = new int[m.size()];
			for (int i = 0; i < map.length; i++)
				map[i] = m.get(i);
		}
		return map;
	}

	@Override
	public int getCount() {
		return map().length;
	}

	@Override
	public Object getItem(int position) {
		int p = map()[position];
		return p >= 0 ? base.getItem(p) : null;
	}

	@Override
	public long getItemId(int position) {
		int p = map()[position];
		return p >= 0 ? base.getItemId(p) : -1;
	}

	@Override
	public int getViewTypeCount() {
		return base.getViewTypeCount() + 2;
	}

	@Override
	public int getItemViewType(int position) {
		int p = map()[position];
		return p >= 0 ? base.getItemViewType(p) : base.getViewTypeCount() + (p == FILLER ? 1 : 0);
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		int p = map()[position];
		return p >= 0 && base.isEnabled(p);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int p = map()[position];
		if (p >= 0)
			return base.getView(p, convertView, parent);
		if (p == FILLER)
			return new Filler(context);
		HeaderLayout header = (HeaderLayout) convertView;
		if (header == null) {
			header = new HeaderLayout(context);
			header.addView(LayoutInflater.from(context).inflate(sectionLayout, header, false));
		}
		header.setHeaderWidth(grid.getWidth() - grid.getPaddingLeft() - grid.getPaddingRight());
		((TextView) header.findViewById(headerTextId)).setText(sections[-1 - p].title);
		return header;
	}

	private static class Filler extends View {
		Filler(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			ViewGroup row = (ViewGroup) getParent();
			int i = row == null ? 0 : row.indexOfChild(this);
			setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), i > 0 ? row.getChildAt(i - 1).getMeasuredHeight() : 0);
		}
	}
}
