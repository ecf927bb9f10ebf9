package com.rensatra.nxgjsgcl.Beans;

/**
 * One PMEX contract, as a PMEXContract record or a row of the contract table holds it:
 * contract;type;exchange;maturityMY;maturityDate;date.
 */
public class ContractBean {
    private String contract, type, exchange, maturityMY, maturityDate, date;

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setMaturityMY(String maturityMY) {
        this.maturityMY = maturityMY;
    }

    public void setMaturityDate(String maturityDate) {
        this.maturityDate = maturityDate;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
