/*
 * Arguments are swapped so higher getMytool_lv sorts first: levels 1, 5, 3 become 5, 3, 1.
 */
package ad.cache;

import com.my.tools.entrys.ToolVAdItemBean;

import java.util.Comparator;

//按数值从大到小
public final class PriorityComparator<T> implements Comparator {
	public final int compare(Object b, Object a) {
		return Integer.compare(((ToolVAdItemBean) a).getMytool_lv(), ((ToolVAdItemBean) b).getMytool_lv());
	}
}
