/*
 * Holds one account's number and name as strings, with getters, setters and a readable form.
 */
package com.rensatra.nxgjsgcl.Beans;

public class AccountBean {
	String AccountNo, AccountName;

	public AccountBean() {
		super();
	}

	public AccountBean(String accountNo, String accountName) {
		super();
		AccountNo = accountNo;
		AccountName = accountName;
	}

	public String getAccountNo() {
		return AccountNo;
	}

	public void setAccountNo(String accountNo) {
		AccountNo = accountNo;
	}

	public String getAccountName() {
		return AccountName;
	}

	public void setAccountName(String accountName) {
		AccountName = accountName;
	}

	/**
	 * Joins number and name with " , "; unset fields print as "null", e.g. new AccountBean() gives
	 * "null , null".
	 */
	@Override
	public String toString() {
		return AccountNo + " , " + AccountName;
	}

}
