package unnamed;

import java.io.Serializable;

public class TimeSlot implements Serializable{
	public String date;
	public String start;
	public String end;
	public String label;
	public Boolean available;
	public TimeSlot(){
		available=true;
	}
}
