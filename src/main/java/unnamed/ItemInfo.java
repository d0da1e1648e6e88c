/*
 * Plain holder for six public string fields of one entry, with no logic.
 */
package unnamed;

public final class ItemInfo
{
	public String label;
	public String code;
	public String name;
	public String address;
	public String phone;
	public String extra;
}
