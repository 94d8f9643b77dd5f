package ru.galvelor.ekjp.model.data;

/**
 * Body of the Dadata address suggestion request.
 */
public class DadataQueryByAddress {

    private String query;
    private int count;

    public DadataQueryByAddress(String query, int count) {
        this.query = query;
        this.count = count;
    }
}
