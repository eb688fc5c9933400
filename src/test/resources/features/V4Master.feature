Feature: V4 Master property proposals

  Scenario: Build a property proposal through to its UTR payment
    Given Read the input data for the "V4MASTER" Application to verify "V4 Master"
      | TestData | TC_VM_01 |
    And Login "V4 Master" application
    And Select the Menu type
    And Enter the Branch Details
    And Enter the Customer Details
    And Enter the Communication Address
    And Change the Policy Period and Risk address
    And Enter the Buliding Informations
    And Enter the Co-insurance Details
    And Enter the Financier Details
    And Generate the proposal
    And Enter the Uploaded Document Details
    And Select the Authorization method
    And Enter the Bank Details

  Scenario: The co-insurers, financiers and banks of the dropdowns are those of the master services
    Given Read the input data for the "V4MASTER" Application to verify "V4 Master"
      | TestData | TC_VM_02 |
    And Login "V4 Master" application
    And Select the Menu type
    And Enter the Branch Details
    And Enter the Customer Details
    And Enter the Communication Address
    And Change the Policy Period and Risk address
    And Enter the Buliding Informations
    And Verify the Co-insurance Master Details
    And verify the search by Company name could fetch the respective Co-insurance Master details
    And Verify the Financier Master Details
    And Enter the Co-insurance Details
    And Enter the Financier Details
    And Generate the proposal
    And Enter the Uploaded Document Details
    And Select the Authorization method
    And Verify the Bank Master Details
