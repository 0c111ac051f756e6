/*
 * Serializable slot record that also carries version fields; the constructor sets available to
 * true, while latest stays null.
 */
package unnamed;

import java.io.Serializable;

public class TimeSlot implements Serializable{
	public String date;
	public String start;
	public String end;
	public String label;
	public Boolean available;
	public Boolean latest;
	public String version;
	public String versionName;
	public String content;
	public String downloadUrl;
	public TimeSlot(){
		available=true;
	}
}
