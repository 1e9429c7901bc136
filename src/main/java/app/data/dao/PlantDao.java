package app.data.dao;

import app.data.PlantModel;

import java.util.List;

import m.m_2;
import m.p.d;

public interface PlantDao {

    g.a.e2.c<List<PlantModel>> getAll();

    Object insert(PlantModel plant, d<? super m_2> d);

    Object update(PlantModel plant, d<? super m_2> d);

    Object deleteByIds(List<Integer> ids, d<? super m_2> d);

    /**
     * Check, then insert; PlantDaoImpl runs both inside one transaction.
     */
    Object checkAndInsert(PlantModel plant, d<? super m_2> d);

}
