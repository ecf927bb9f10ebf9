/*
 * Holds one row of a withdrawal statement: serial number, request date, requested and approved
 * amounts, mode and status, all kept as Strings. The fields are package-private, so code outside
 * the package must use the getters and setters.
 */
package com.rensatra.nxgjsgcl.Beans;

public class WithdrawalStatementBean {
    String RequestedDate, AmountRequested, AmountApproved, WithdrawalMode, Status;
    String SerialNo;

    /**
     * Leaves every field null; toString then shows each of them as 'null'.
     */
    public WithdrawalStatementBean(){}

    /**
     * The serial number comes first among the parameters, which is not the order the fields are
     * declared in. Positional callers must follow the parameter list.
     */
    public WithdrawalStatementBean(String serialNo, String requestedDate, String amountRequested, String amountApproved, String withdrawalMode, String status) {
        SerialNo = serialNo;
        RequestedDate = requestedDate;
        AmountRequested = amountRequested;
        AmountApproved = amountApproved;
        WithdrawalMode = withdrawalMode;
        Status = status;
    }

    public String getSerialNo() {
        return SerialNo;
    }

    public void setSerialNo(String serialNo) {
        this.SerialNo = serialNo;

    }

    public String getRequestedDate() {
        return RequestedDate;
    }

    public void setRequestedDate(String requestedDate) {
        RequestedDate = requestedDate;
    }

    public String getAmountRequested() {
        return AmountRequested;
    }

    public void setAmountRequested(String amountRequested) {
        AmountRequested = amountRequested;
    }

    public String getAmountApproved() {
        return AmountApproved;
    }

    public void setAmountApproved(String amountApproved) {
        AmountApproved = amountApproved;
    }

    public String getWithdrawalMode() {
        return WithdrawalMode;
    }

    public void setWithdrawalMode(String withdrawalMode) {
        WithdrawalMode = withdrawalMode;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    @Override
    public String toString() {
        // Lists the serial number first and wraps each value in single quotes, for example
        // SerialNo='1', Status='Approved'.
        return "WithdrawalStatementBean{" +
                "SerialNo='" + SerialNo + '\'' +
                ", RequestedDate='" + RequestedDate + '\'' +
                ", AmountRequested='" + AmountRequested + '\'' +
                ", AmountApproved='" + AmountApproved + '\'' +
                ", WithdrawalMode='" + WithdrawalMode + '\'' +
                ", Status='" + Status + '\'' +
                '}';
    }
}
