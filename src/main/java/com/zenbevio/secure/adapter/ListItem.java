/*
 * One SectionedAdapter entry: a header when the title is non-empty and info is null, otherwise a
 * bank row.
 */
package com.zenbevio.secure.adapter;

import com.zenbevio.secure.model.BankRule;

public class ListItem {
	public String title;
	public BankRule info;

	public ListItem( String title, BankRule rule ) {
		super();

		this.title = "";
		this.info = null;

		this.title = title;
		this.info = rule;
	}

}
